package com.aq.fhc2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen opened from the calculator's options menu. Its title comes from the manifest label. The
 * app reads and writes no setting yet, so it shows nothing more.
 */
public class SettingActivity extends AppCompatActivity {
}
