/*
 * Runs a keypad calculator that adds and subtracts durations in hours and minutes, with an ad
 * banner and a menu entry that opens a settings screen. Digit keys fill two input views, minutes
 * first and then hours. The +, - and = keys fold that input into a running result that exists only
 * as text in two result views: signed hours and two-digit minutes. Each operator handler parses
 * those texts back into signed total minutes, applies the pending operator, and writes the new
 * total back in the same form, while + and - also append the operand to an operation log. Three
 * boolean fields carry state between clicks: which operator is pending, and whether the next digit
 * should wipe the previous calculation.
 */
package com.aq.fhc2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * All calculator state lives in this activity's fields and text views. Every handler below both
 * parses and rewrites the same result views, so any change to how one handler formats the result
 * must be matched in every handler that reads it back.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * View ids of the ten digit keys, listed 1 to 9 and then 0. One shared listener is attached to
     * each of them, so the digit typed comes from the pressed button's label, not from its
     * position in this array.
     */
    public int[] numericButtons = {R.id.butt1, R.id.butt2, R.id.butt3,
            R.id.butt4, R.id.butt5, R.id.butt6, R.id.butt7, R.id.butt8, R.id.butt9, R.id.butt0};
    /**
     * addButton and subButton name the operator waiting to be applied to the next operand. A +
     * press leaves add true and sub false, a - press leaves the reverse, and = clears both, after
     * which the operator blocks that test them compute nothing. When equalButton is false, the
     * next digit press wipes the display before it types. It starts false, the first digit and
     * every + or - press set it true, and = resets it to false.
     */
    boolean subButton, addButton, equalButton;
    /**
     * tvResHr and tvResMin hold the running result: hours, blank whenever the total's hour part is
     * zero, and minutes. tvInputHr and tvInputMin hold the operand being typed, and tvOperation
     * holds the log. The handlers parse these texts on every click, so the displayed strings are
     * the calculator's only store of numbers.
     */
    public TextView tvOperation, tvResHr, tvResSep, tvResMin, tvInputHr, tvInputSep, tvInputMin;

    @SuppressLint({"CutPasteId", "NonConstantResourceId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; lookups made earlier would
        // find no views and return null.
        setContentView(R.layout.activity_main);

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialization before the banner request below is sent.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner view comes from the inflated layout, and loadAd sends it a default request
        // built with no extra parameters.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The result, input and log views are cached in fields because every click handler reads
        // them and rewrites them on each press.
        tvOperation = findViewById(R.id.tvOperation);
        tvResHr = findViewById(R.id.tvResHr);
        tvResSep = findViewById(R.id.tvResSep);
        tvResMin = findViewById(R.id.tvResMin);

        tvInputHr = findViewById(R.id.tvInputHr);
        tvInputSep = findViewById(R.id.tvInputSep);
        tvInputMin = findViewById(R.id.tvInputMin);

        // The listeners are attached only after the view fields are filled, because each handler
        // dereferences those fields when it runs.
        setNumericOnClickListener();
        setOperatorOnClickListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the settings menu resource into the options menu. Returning true lets the menu
        // be displayed.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.setting_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // обработка нажатия на кнопку меню
        if (item.getItemId() == R.id.menu) {
            // Starts SettingActivity with an explicit intent, on top of this activity.
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        }
        // True is returned for every item, whether matched or not, so the superclass handler is
        // never consulted for menu clicks.
        return true;
    }

    // нажатие на числовые кнопки
    @SuppressLint("SetTextI18n")
    private void setNumericOnClickListener() {
        // ключ : нажатая кнопка анализируется и отображается на экране
        View.OnClickListener numberButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // equalButton is false at startup and after =, so the first digit of a new
                // calculation blanks the log, the result and the input. Setting it true keeps
                // later digits, and any digits typed after + or -, from erasing the running result
                // that the next operator needs.
                if (!equalButton) { //eсли = нажат, то все обнулить
                    tvOperation.setText("");
                    tvResHr.setText("");
                    tvResMin.setText("");
                    tvInputHr.setText("");
                    tvInputMin.setText("");
                    equalButton = true;
                }

                // если в минутах уже две цифры, старшая цифра переходит в часы
                Button button = (Button) v;
                // Digits enter from the right. With hours empty and minutes "12", pressing 3 moves
                // "1" into hours and leaves minutes "23". Pressing 4 next gives hours "12" and
                // minutes "34". Once hours reach five digits this shift is skipped, and because
                // minutes already hold two digits, further presses are ignored.
                if (tvInputMin.length() > 1 && tvInputHr.length() < 5) {
                    String hr = tvInputHr.getText().toString();
                    String min = tvInputMin.getText().toString();
                    // charAt(0) is the higher minute digit. It is appended to the end of the hour
                    // string, so hours grow at their low end, one place per shifted digit.
                    char lastNumberFromMin = min.charAt(0);
                    min = min.substring(1);
                    // The new digit joins the low end of the minutes after the old high digit has
                    // been removed, so a shift keeps the minutes exactly two characters long.
                    min += button.getText();
                    hr += String.valueOf(lastNumberFromMin);
                    // Both views are rewritten together, and nothing is parsed here. Leading zeros
                    // such as hours "0" or minutes "07" are kept as typed until an operator
                    // converts them.
                    tvInputHr.setText(hr);
                    tvInputMin.setText(min);
                }
                // This check runs after the shift. A shift leaves two minute digits, so the append
                // is skipped and each press adds exactly one digit. With zero or one minute digit,
                // the press goes straight into the minutes. Values such as 99 minutes are accepted
                // here and are only normalized when an operator converts them to total minutes.
                if (tvInputMin.length() < 2) {
                    tvInputMin.append(button.getText());
                }
            }
        };
        // Every digit key gets the same listener instance, so changes to the digit rules apply to
        // all ten keys at once.
        for (int id : numericButtons) {
            findViewById(id).setOnClickListener(numberButtonOnClickListener);
        }
    }

    // нажатие на любые другие кнопки
    @SuppressLint({"NewApi", "SetTextI18n"})
    private void setOperatorOnClickListener() {
        // ключ "AC" : очищает все поля на экране
        findViewById(R.id.buttAC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blanks every display field but leaves the three flags unchanged, so a pending
                // operator survives. Because the result is then blank, the next operator press
                // only loads the new operand as the result.
                tvInputHr.setText("");
                tvInputMin.setText("");
                tvOperation.setText("");
                tvResHr.setText("");
                tvResMin.setText("");
            }
        });
        // ключ "C": очищает поле ввода
        findViewById(R.id.buttC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the operand being typed is discarded. The running result, the log and the
                // pending operator stay, so the user can retype the operand and continue.
                tvInputHr.setText("");
                tvInputMin.setText("");
            }
        });
        // ключ "↤": удаляет по одной цифре в поле ввода
        findViewById(R.id.buttBS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This branch reverses the digit shift. With hours "12" and minutes "34", the last
                // hour digit "2" moves to the front of the minutes and the last minute digit is
                // dropped, giving hours "1" and minutes "23". Both deleteCharAt calls need a
                // non-empty field; the digit listener only fills hours once the minutes hold two
                // digits.
                if (tvInputHr.getText().length() > 0) {
                    String hr = tvInputHr.getText().toString();
                    StringBuffer sb1 = new StringBuffer(tvInputHr.getText());
                    StringBuffer sb2 = new StringBuffer(tvInputMin.getText());
                    // charMin is read from the untrimmed hour string, so it is the last hour digit
                    // before sb1 loses that same digit.
                    char charMin = hr.charAt(hr.length() - 1);
                    String min = charMin + sb2.deleteCharAt(tvInputMin.getText().length() - 1).toString();
                    tvInputMin.setText(min);
                    // The hours are trimmed after the minutes are written. Both values come from
                    // copies taken before either view changed.
                    tvInputHr.setText(sb1.deleteCharAt(tvInputHr.getText().length() - 1).toString());
                } else if (tvInputHr.getText().equals("") && tvInputMin.getText().length() > 0) {
                    // With no hour digits, backspace drops the last minute digit. If the minute
                    // field is also empty, the length guard fails and the press does nothing.
                    StringBuffer sb2 = new StringBuffer(tvInputMin.getText());
                    tvInputMin.setText(sb2.deleteCharAt(tvInputMin.getText().length() - 1).toString());
                }
            }
        });
        // ключ "+": главная логика программы (действие сложение)
        findViewById(R.id.buttAdd).setOnClickListener(new View.OnClickListener() {
            // результат пересчитывается в минутах в зависимости от того, какие поля заполнены
            @Override
            public void onClick(View view) {
                // All four fields are read once into strings before any block writes to the views.
                // Each block tests a different combination of these snapshots, so at most one
                // block runs per click, even though the blocks rewrite the result views. A press
                // with no minutes typed matches no block at all.
                String inputMin = tvInputMin.getText().toString();
                String inputHr = tvInputHr.getText().toString();
                String resMin = tvResMin.getText().toString();
                String resHr = tvResHr.getText().toString();

                // First operand, minutes only. There is no result yet, so the pending operator is
                // ignored and the typed minutes become the result. Typing 75 gives 75 / 60 = 1
                // hour and 75 - 60 = 15 minutes, shown as "1" and "15". Typing 45 gives 0 hours,
                // so the hour view stays blank and only "45" shows.
                if (resHr.equals("") && resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int result = Integer.parseInt(inputMin);
                    // Integer division truncates toward zero. The remainder is taken as the total
                    // minus whole hours times 60, which for these non-negative totals equals total
                    // % 60.
                    int resultHr = result / 60;
                    int resultMin = result - (resultHr * 60);
                    String dbResultToMin = String.valueOf(resultMin);
                    String dbResultToHr;
                    // A zero hour part leaves tvResHr blank. Later clicks read a blank hour view
                    // as "no hours" and route to the blocks that treat the minute view as the
                    // whole total.
                    if (resultHr == 0) {
                        tvResHr.setText("");
                    } else {
                        dbResultToHr = String.valueOf(resultHr);
                        tvResHr.setText(dbResultToHr);
                    }
                    // Minutes 0 to 9 are zero-padded to two digits, so 5 shows as "05".
                    // Integer.parseInt("05") gives 5 again, so the padding does not disturb later
                    // arithmetic.
                    if (resultMin >= 0 && resultMin <= 9) {
                        tvResMin.setText(String.format("0%s", dbResultToMin));
                    } else {
                        tvResMin.setText(dbResultToMin);
                    }
                    // Logs the operand followed by the + just pressed. When the check finds the
                    // hour field empty, the entry is written as 0:minutes, for example "0:45 + ".
                    if (!tvInputHr.getText().equals("")) {
                        tvOperation.append(inputHr + ":" + inputMin + " + ");
                    } else {
                        tvOperation.append("0:" + inputMin + " + ");
                    }
                    // The operand is cleared so the next digits start a new one. The handler's
                    // final lines clear it again whichever block ran.
                    tvInputHr.setText("");
                    tvInputMin.setText("");
                    // These flag writes are overwritten by the handler's last lines, which always
                    // leave + pending.
                    addButton = true;
                    subButton = false;
                }
                // First operand with hours. It is converted to total minutes and back, which
                // normalizes oversized minutes: hours "1" and minutes "75" give 60 + 75 = 135,
                // shown as "2" and "15".
                if (resHr.equals("") && resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr = Integer.parseInt(inputHr);
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    // Because the digit listener caps hours at five digits, the total stays far
                    // inside int range: 99999 * 60 + 99 = 6,000,039.
                    int result = (dbPlusToHr * 60) + dbPlusToMin;
                    int resultHr = result / 60;
                    int resultMin = result - (resultHr * 60);
                    String dbResultToMin = String.valueOf(resultMin);
                    String dbResultToHr;
                    if (resultHr == 0) {
                        tvResHr.setText("");
                    } else {
                        dbResultToHr = String.valueOf(resultHr);
                        tvResHr.setText(dbResultToHr);
                    }
                    // Typed hours "0" and minutes "07" give a total of 7 with zero hours, so the
                    // result shows blank hours and the padded "07".
                    if (resultMin >= 0 && resultMin <= 9) {
                        tvResMin.setText(String.format("0%s", dbResultToMin));
                    } else {
                        tvResMin.setText(dbResultToMin);
                    }
                    // With hours typed, the entry keeps the raw digits, so 1:75 is logged as "1:75
                    // + " even though the result shows hours "2" and minutes "15".
                    if (!tvInputHr.getText().equals("")) {
                        tvOperation.append(inputHr + ":" + inputMin + " + ");
                    } else {
                        tvOperation.append("0:" + inputMin + " + ");
                    }
                    // Clearing the input here makes the next digits start a new operand without
                    // the display-wiping branch, since equalButton stays true.
                    tvInputHr.setText("");
                    tvInputMin.setText("");
                    addButton = true;
                    subButton = false;
                }
                // The running result is under an hour in size (blank hours, minutes possibly
                // negative such as "-30"), and the operand has minutes only. The result minutes
                // are parsed as signed total minutes and the pending operator is applied, so a +
                // pressed after - performs the pending subtraction.
                if (resHr.equals("") && !resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    // resMin may carry a sign here. A blank hour view with minutes from -59 to 59
                    // is how the result views hold any total whose hour part truncates to zero.
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    int dbResultToMin = Integer.parseInt(resMin);
                    int result;
                    // Pending addition. Result 40 plus operand 35 gives 75, which is 1 hour and 15
                    // minutes. A negative stored result also lands here: "-30" plus 10 gives -20,
                    // whose hour part is 0, so it stays in the non-negative branch.
                    if (addButton && !subButton) {
                        result = dbPlusToMin + dbResultToMin;
                        String dbOperHr0, dbOperMin0;
                        int resultHr0 = result / 60;
                        int resultMin0;
                        // resultHr0 is negative only when the total is -60 or lower, because
                        // integer division truncates toward zero. A total from -59 to -1 stays in
                        // this branch and is shown as blank hours with signed minutes such as
                        // "-20". The padding test leaves those minutes unpadded.
                        if (resultHr0 >= 0) {
                            dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                            resultMin0 = result - (resultHr0 * 60);
                            if (resultHr0 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr0 = String.valueOf(resultHr0);
                                tvResHr.setText(dbOperHr0);
                            }
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            // As in the other branches, these flags are replaced by the handler's
                            // final lines, so they only matter until the handler ends.
                            addButton = true;
                            subButton = false;
                        } else {
                            resultMin0 = (result - (resultHr0 * 60)) * -1;
                            dbOperHr0 = String.valueOf(resultHr0);
                            dbOperMin0 = String.valueOf(resultMin0);
                            tvResHr.setText(dbOperHr0);
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            addButton = true;
                            subButton = false;
                        }
                    }
                    // Pending subtraction. The operand is taken from the result: 40 - 100 = -60,
                    // which gives hours -1 and minutes 0, shown as "-1" and "00".
                    if (subButton && !addButton) {
                        // The order is result minus operand. Swapping it would flip the sign of
                        // every subtraction.
                        result = dbResultToMin - dbPlusToMin;
                        String dbOperHr1, dbOperMin1;
                        int resultHr1 = result / 60;
                        int resultMin1;
                        // A small negative total such as 40 - 70 = -30 still has hour part 0, so
                        // it is written as blank hours and minutes "-30". Later blocks parse that
                        // back directly as -30 total minutes.
                        if (resultHr1 >= 0) {
                            dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                            resultMin1 = result - (resultHr1 * 60);
                            if (resultHr1 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr1 = String.valueOf(resultHr1);
                                tvResHr.setText(dbOperHr1);
                            }
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            subButton = true;
                            addButton = false;
                        } else {
                            // Totals of -60 or lower keep the sign on the hours and store the
                            // minutes as a positive magnitude: 20 - 170 = -150 gives -150 / 60 =
                            // -2 and (-150 + 120) * -1 = 30, shown as "-2" and "30".
                            resultMin1 = (result - (resultHr1 * 60)) * -1;
                            dbOperHr1 = String.valueOf(resultHr1);
                            dbOperMin1 = String.valueOf(resultMin1);
                            // The hour view is always written in this branch, because the hour
                            // part here is non-zero.
                            tvResHr.setText(dbOperHr1);
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            subButton = true;
                            addButton = false;
                        }
                    }
                }
                // The result is under an hour in size, and the operand has both hours and minutes.
                // dbPlusToHr is reused to hold the operand's total minutes, so an operand of 1:20
                // becomes 80 before the pending operator is applied.
                if (resHr.equals("") && !resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr = Integer.parseInt(inputHr);
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    // Scaling before adding the minutes also normalizes oversized operand minutes:
                    // 0:90 becomes 0 * 60 + 90 = 90.
                    dbPlusToHr = dbPlusToHr * 60;
                    dbPlusToHr = dbPlusToHr + dbPlusToMin;
                    int dbResultToMin = Integer.parseInt(resMin);
                    int result;
                    if (addButton && !subButton) {
                        // Pending addition. Result "45" plus operand 1:20 gives 45 + 80 = 125,
                        // shown as "2" and "05".
                        result = dbPlusToHr + dbResultToMin;
                        String dbOperHr0, dbOperMin0;
                        int resultHr0 = result / 60;
                        int resultMin0;
                        if (resultHr0 >= 0) {
                            dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                            resultMin0 = result - (resultHr0 * 60);
                            // A sum with zero hours blanks the hour view, keeping the result in
                            // the minutes-only form that this same block reads on the next press.
                            if (resultHr0 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr0 = String.valueOf(resultHr0);
                                tvResHr.setText(dbOperHr0);
                            }
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            addButton = true;
                            subButton = false;
                        } else {
                            resultMin0 = (result - (resultHr0 * 60)) * -1;
                            dbOperHr0 = String.valueOf(resultHr0);
                            dbOperMin0 = String.valueOf(resultMin0);
                            tvResHr.setText(dbOperHr0);
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            addButton = true;
                            subButton = false;
                        }
                    }

                    if (subButton && !addButton) {
                        // Pending subtraction. Result "45" minus 1:20 gives 45 - 80 = -35. The
                        // hour part truncates to 0, so the hour view is blanked and the minutes
                        // show "-35".
                        result = dbResultToMin - dbPlusToHr;
                        String dbOperHr1, dbOperMin1;
                        int resultHr1 = result / 60;
                        int resultMin1;
                        // The sign of the hour part, not the sign of the total, chooses the
                        // branch. Totals from -59 to 59 all take this branch.
                        if (resultHr1 >= 0) {
                            dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                            resultMin1 = result - (resultHr1 * 60);
                            if (resultHr1 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr1 = String.valueOf(resultHr1);
                                tvResHr.setText(dbOperHr1);
                            }
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            subButton = true;
                            addButton = false;
                        } else {
                            // Result "10" minus 2:00 gives -110, so hours -1 and minutes (-110 +
                            // 60) * -1 = 50, shown as "-1" and "50".
                            resultMin1 = (result - (resultHr1 * 60)) * -1;
                            dbOperHr1 = String.valueOf(resultHr1);
                            dbOperMin1 = String.valueOf(resultMin1);
                            tvResHr.setText(dbOperHr1);
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " + ");
                            } else {
                                tvOperation.append("0:" + inputMin + " + ");
                            }
                            subButton = true;
                            addButton = false;
                        }
                    }
                }
                // Both result views are filled and the operand has minutes only. The stored pair
                // is decoded into signed total minutes before the pending operator is applied.
                if (!resHr.equals("") && !resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int dbResultToHr = Integer.parseInt(resHr);
                    int storedHr = dbResultToHr;
                    int dbResultToMin = Integer.parseInt(resMin);
                    // dbResultToHr is scaled to minutes here, before the sign test below. The test
                    // therefore uses the unscaled copy kept in storedHr.
                    dbResultToHr *= 60;
                    int result;
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    String dbOperHr2;
                    int resultMin2;
                    // The stored pair is decoded back into signed total minutes. storedHr still
                    // holds the unscaled hours for this sign test. Non-negative hours add the
                    // minutes: 2 and 15 give 120 + 15 = 135. Negative hours subtract them, because
                    // negative results keep the minutes as a positive magnitude: -2 and 15 give
                    // -120 - 15 = -135.
                    if (storedHr >= 0) {
                        dbResultToHr = dbResultToHr + dbResultToMin;
                        if (addButton && !subButton) {
                            // Pending addition to a non-negative result. A result of 2:15 decodes
                            // to 135, and adding 50 gives 185, shown as "3" and "05".
                            result = dbResultToHr + dbPlusToMin;
                            int resultHr0 = result / 60;
                            String dbOperMin0;
                            if (resultHr0 >= 0) {
                                dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                                resultMin2 = result - (resultHr0 * 60);
                                if (resultHr0 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr0);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin2 = (result - (resultHr0 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr0);
                                dbOperMin0 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }
                        if (subButton && !addButton) {
                            // Pending subtraction. 135 - 200 = -65 gives hours -1 and minutes (-65
                            // + 60) * -1 = 5, shown as "-1" and "05". By contrast, 135 - 100 = 35
                            // blanks the hours and shows "35".
                            result = dbResultToHr - dbPlusToMin;
                            int resultHr1 = result / 60;
                            String dbOperMin1;
                            if (resultHr1 >= 0) {
                                dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                                resultMin2 = result - (resultHr1 * 60);
                                if (resultHr1 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr1);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin2 = (result - (resultHr1 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr1);
                                dbOperMin1 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    } else {
                        dbResultToHr = dbResultToHr + (dbResultToMin * -1);
                        if (addButton && !subButton) {
                            // Pending addition to a negative result. -135 + 50 = -85 gives hours
                            // -1 and minutes (-85 + 60) * -1 = 25. -135 + 100 = -35 falls back to
                            // blank hours and "-35", and -135 + 200 = 65 gives "1" and "05".
                            result = dbPlusToMin + dbResultToHr;
                            int resultHr0 = result / 60;
                            String dbOperMin0;
                            if (resultHr0 >= 0) {
                                dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                                resultMin2 = result - (resultHr0 * 60);
                                if (resultHr0 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr0);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin2 = (result - (resultHr0 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr0);
                                dbOperMin0 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }
                        if (subButton && !addButton) {
                            // Pending subtraction moves a negative result further down. -135 - 30
                            // = -165 gives hours -2 and minutes (-165 + 120) * -1 = 45.
                            result = dbResultToHr - dbPlusToMin;
                            int resultHr1 = result / 60;
                            String dbOperMin1;
                            if (resultHr1 >= 0) {
                                dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                                resultMin2 = result - (resultHr1 * 60);
                                if (resultHr1 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr1);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin2 = (result - (resultHr1 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr1);
                                dbOperMin1 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    }
                }
                // Both the result and the operand have hours. Here the sign test reads the parsed
                // result hours directly, because the scaling to minutes happens inside each
                // branch.
                if (!resHr.equals("") && !resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr3 = Integer.parseInt(inputHr);
                    int dbPlusToMin3 = Integer.parseInt(inputMin);
                    int dbResultToHr3 = Integer.parseInt(resHr);
                    int dbResultToMin3 = Integer.parseInt(resMin);
                    int result2;
                    int dbOperHr3;
                    int resultMin3;
                    // For a non-negative result, both values become total minutes in place.
                    // dbPlusToMin3 ends up holding the operand and dbResultToMin3 the result:
                    // operand 1:50 becomes 110 and result 2:15 becomes 135.
                    if (dbResultToHr3 >= 0) {
                        dbPlusToHr3 *= 60;
                        dbPlusToMin3 += dbPlusToHr3;
                        dbResultToHr3 *= 60;
                        dbResultToMin3 += dbResultToHr3;
                        if (addButton && !subButton) {
                            // Pending addition. 135 + 110 = 245, shown as "4" and "05".
                            result2 = dbPlusToMin3 + dbResultToMin3;
                            dbOperHr3 = result2 / 60;
                            String dbOperMin;
                            if (dbOperHr3 >= 0) {
                                resultMin3 = result2 - (dbOperHr3 * 60);
                                dbOperMin = String.valueOf(result2 - (dbOperHr3 * 60));
                                if (dbOperHr3 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    String dbOperHr = String.valueOf(dbOperHr3);
                                    tvResHr.setText(dbOperHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin3 = (result2 - (dbOperHr3 * 60)) * -1;
                                dbOperMin = String.valueOf(resultMin3);
                                String dbOperHr = String.valueOf(dbOperHr3);
                                tvResHr.setText(dbOperHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }

                        if (subButton && !addButton) {
                            // Pending subtraction. 135 - 110 = 25 leaves blank hours and "25". 135
                            // - 300 = -165 takes the negative branch and shows hours "-2" and
                            // minutes "45".
                            result2 = dbResultToMin3 - dbPlusToMin3;
                            int dbMinusHr = result2 / 60;
                            String dbMinusMin, dbResultHr;
                            if (dbMinusHr >= 0) {
                                resultMin3 = result2 - (dbMinusHr * 60);
                                dbMinusMin = String.valueOf(result2 - (dbMinusHr * 60));
                                if (dbMinusHr == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbResultHr = String.valueOf(dbMinusHr);
                                    tvResHr.setText(dbResultHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin3 = (result2 - (dbMinusHr * 60)) * -1;
                                dbMinusMin = String.valueOf(resultMin3);
                                dbResultHr = String.valueOf(dbMinusHr);
                                tvResHr.setText(dbResultHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    } else {
                        // For a negative result, the operand's total goes into the new local
                        // dbPlusToMin. The result is decoded by subtracting its minute magnitude:
                        // hours -1 and minutes 30 give -60 - 30 = -90.
                        dbPlusToHr3 *= 60;
                        int dbPlusToMin = dbPlusToHr3 + dbPlusToMin3;
                        dbResultToHr3 = dbResultToHr3 * 60 + (dbResultToMin3 * -1);
                        if (addButton && !subButton) {
                            // Pending addition to -90. An operand of 2:00 gives 30, shown as blank
                            // hours and "30". An operand of 0:20 gives -70, shown as "-1" and
                            // "10".
                            result2 = dbPlusToMin + dbResultToHr3;
                            dbOperHr3 = result2 / 60;
                            String dbOperMin;
                            if (dbOperHr3 >= 0) {
                                resultMin3 = result2 - (dbOperHr3 * 60);
                                dbOperMin = String.valueOf(result2 - (dbOperHr3 * 60));
                                if (dbOperHr3 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    String dbOperHr = String.valueOf(dbOperHr3);
                                    tvResHr.setText(dbOperHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                // The minutes for a negative total are the remainder with its sign
                                // flipped: -70 - (-1 * 60) = -10, times -1, is 10. This lets the
                                // decode step subtract it again.
                                resultMin3 = (result2 - (dbOperHr3 * 60)) * -1;
                                dbOperMin = String.valueOf(resultMin3);
                                String dbOperHr = String.valueOf(dbOperHr3);
                                tvResHr.setText(dbOperHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }
                        if (subButton && !addButton) {
                            // Pending subtraction from -90. Taking away 1:00 gives -150, shown as
                            // hours "-2" and minutes "30".
                            result2 = dbResultToHr3 - dbPlusToMin;
                            int dbMinusHr = result2 / 60;
                            String dbMinusMin, dbResultHr;
                            if (dbMinusHr >= 0) {
                                resultMin3 = result2 - (dbMinusHr * 60);
                                dbMinusMin = String.valueOf(result2 - (dbMinusHr * 60));
                                if (dbMinusHr == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbResultHr = String.valueOf(dbMinusHr);
                                    tvResHr.setText(dbResultHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin3 = (result2 - (dbMinusHr * 60)) * -1;
                                dbMinusMin = String.valueOf(resultMin3);
                                dbResultHr = String.valueOf(dbMinusHr);
                                tvResHr.setText(dbResultHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " + ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " + ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    }
                }
                // Whichever block ran, the handler ends by clearing the operand, keeping
                // equalButton true so further digits extend this calculation, and leaving +
                // pending. A + press with no minutes typed therefore only switches the pending
                // operator.
                tvInputHr.setText("");
                tvInputMin.setText("");
                equalButton = true;
                addButton = true;
                subButton = false;
            }
        });
        // ключ "-": главная логика программы (действие вычитание)
        findViewById(R.id.buttSub).setOnClickListener(new View.OnClickListener() {
            // результат пересчитывается в минутах в зависимости от того, какие поля заполнены
            @SuppressLint({"NewApi", "SetTextI18n"})
            @Override
            public void onClick(View view) {
                // The - handler mirrors the + handler block for block: the same six field
                // combinations, the same arithmetic, and whichever operator is pending is the one
                // applied. Only the log suffix " - " and the final flag values differ.
                String inputMin = tvInputMin.getText().toString();
                String inputHr = tvInputHr.getText().toString();
                String resMin = tvResMin.getText().toString();
                String resHr = tvResHr.getText().toString();

                // First operand. It is loaded as the result whatever operator is pending, so
                // starting with - and 5:00 stores 5:00, not -5:00.
                if (resHr.equals("") && resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int result = Integer.parseInt(inputMin);
                    int resultHr = result / 60;
                    int resultMin = result - (resultHr * 60);
                    String dbResultToMin = String.valueOf(resultMin);
                    String dbResultToHr;
                    if (resultHr == 0) {
                        tvResHr.setText("");
                    } else {
                        dbResultToHr = String.valueOf(resultHr);
                        tvResHr.setText(dbResultToHr);
                    }
                    if (resultMin >= 0 && resultMin <= 9) {
                        tvResMin.setText(String.format("0%s", dbResultToMin));
                    } else {
                        tvResMin.setText(dbResultToMin);
                    }
                    if (!tvInputHr.getText().equals("")) {
                        // The operand is logged followed by the operator being pressed, not the
                        // one applied. Entering 3:00, +, 1:00, - builds the log "3:00 + 1:00 - ".
                        tvOperation.append(inputHr + ":" + inputMin + " - ");
                    } else {
                        tvOperation.append("0:" + inputMin + " - ");
                    }
                    tvInputHr.setText("");
                    tvInputMin.setText("");
                    // These flags are overwritten by the handler's last lines, which always leave
                    // - pending.
                    subButton = true;
                    addButton = false;
                }
                // A first operand with hours, such as 2:30, becomes 150 total minutes and is
                // written back as "2" and "30".
                if (resHr.equals("") && resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr = Integer.parseInt(inputHr);
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    // This conversion is identical in the + handler, so a first operand is stored
                    // the same way whichever operator key ends it.
                    int result = (dbPlusToHr * 60) + dbPlusToMin;
                    int resultHr = result / 60;
                    int resultMin = result - (resultHr * 60);
                    String dbResultToMin = String.valueOf(resultMin);
                    String dbResultToHr;
                    if (resultHr == 0) {
                        tvResHr.setText("");
                    } else {
                        dbResultToHr = String.valueOf(resultHr);
                        tvResHr.setText(dbResultToHr);
                    }
                    if (resultMin >= 0 && resultMin <= 9) {
                        tvResMin.setText(String.format("0%s", dbResultToMin));
                    } else {
                        tvResMin.setText(dbResultToMin);
                    }
                    if (!tvInputHr.getText().equals("")) {
                        tvOperation.append(inputHr + ":" + inputMin + " - ");
                    } else {
                        tvOperation.append("0:" + inputMin + " - ");
                    }
                    tvInputHr.setText("");
                    tvInputMin.setText("");
                    subButton = true;
                    addButton = false;
                }
                // A pending + is applied before - becomes pending. Result "20" with operand 50 and
                // + pending gives 70, shown as "1" and "10".
                if (resHr.equals("") && !resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    int dbResultToMin = Integer.parseInt(resMin);
                    int result;
                    if (addButton && !subButton) {
                        // Addition is order-independent, so the operand is added to the result the
                        // same way as in the + handler.
                        result = dbPlusToMin + dbResultToMin;
                        String dbOperHr0, dbOperMin0;
                        int resultHr0 = result / 60;
                        int resultMin0;
                        if (resultHr0 >= 0) {
                            dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                            resultMin0 = result - (resultHr0 * 60);
                            if (resultHr0 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr0 = String.valueOf(resultHr0);
                                tvResHr.setText(dbOperHr0);
                            }
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            addButton = true;
                            subButton = false;
                        } else {
                            resultMin0 = (result - (resultHr0 * 60)) * -1;
                            dbOperHr0 = String.valueOf(resultHr0);
                            dbOperMin0 = String.valueOf(resultMin0);
                            tvResHr.setText(dbOperHr0);
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            addButton = true;
                            subButton = false;
                        }
                    }
                    // Pending subtraction. "20" - 50 = -30 gives blank hours and "-30". Since -30
                    // is not between 0 and 9, it is written unpadded.
                    if (subButton && !addButton) {
                        // Result minus operand. A stored "-20" minus 45 gives -65, which takes the
                        // negative branch below.
                        result = dbResultToMin - dbPlusToMin;
                        String dbOperHr1, dbOperMin1;
                        int resultHr1 = result / 60;
                        int resultMin1;
                        if (resultHr1 >= 0) {
                            dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                            resultMin1 = result - (resultHr1 * 60);
                            if (resultHr1 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr1 = String.valueOf(resultHr1);
                                tvResHr.setText(dbOperHr1);
                            }
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            subButton = true;
                            addButton = false;
                        } else {
                            // -65 gives hours -1 and minutes (-65 + 60) * -1 = 5, shown as "-1"
                            // and "05". The hours carry the sign and the minutes are a padded
                            // magnitude.
                            resultMin1 = (result - (resultHr1 * 60)) * -1;
                            dbOperHr1 = String.valueOf(resultHr1);
                            dbOperMin1 = String.valueOf(resultMin1);
                            tvResHr.setText(dbOperHr1);
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            subButton = true;
                            addButton = false;
                        }
                    }
                }
                // The result is under an hour in size and the operand has hours. dbPlusToHr again
                // becomes the operand's total minutes, so 2:05 turns into 125.
                if (resHr.equals("") && !resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr = Integer.parseInt(inputHr);
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    dbPlusToHr = dbPlusToHr * 60;
                    dbPlusToHr = dbPlusToHr + dbPlusToMin;
                    int dbResultToMin = Integer.parseInt(resMin);
                    int result;
                    if (addButton && !subButton) {
                        // Pending addition. Result "30" plus 125 gives 155, shown as "2" and "35".
                        result = dbPlusToHr + dbResultToMin;
                        String dbOperHr0, dbOperMin0;
                        int resultHr0 = result / 60;
                        int resultMin0;
                        if (resultHr0 >= 0) {
                            dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                            resultMin0 = result - (resultHr0 * 60);
                            if (resultHr0 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr0 = String.valueOf(resultHr0);
                                tvResHr.setText(dbOperHr0);
                            }
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            addButton = true;
                            subButton = false;
                        } else {
                            resultMin0 = (result - (resultHr0 * 60)) * -1;
                            dbOperHr0 = String.valueOf(resultHr0);
                            dbOperMin0 = String.valueOf(resultMin0);
                            tvResHr.setText(dbOperHr0);
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            addButton = true;
                            subButton = false;
                        }
                    }

                    if (subButton && !addButton) {
                        // Pending subtraction. 30 - 125 = -95 gives hours -1 and minutes (-95 +
                        // 60) * -1 = 35, shown as "-1" and "35".
                        result = dbResultToMin - dbPlusToHr;
                        String dbOperHr1, dbOperMin1;
                        int resultHr1 = result / 60;
                        int resultMin1;
                        if (resultHr1 >= 0) {
                            dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                            resultMin1 = result - (resultHr1 * 60);
                            if (resultHr1 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr1 = String.valueOf(resultHr1);
                                tvResHr.setText(dbOperHr1);
                            }
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            subButton = true;
                            addButton = false;
                        } else {
                            // For totals of -60 or lower, the hour view gets the signed hours and
                            // the minute view the positive remainder. This is the layout the
                            // decoding blocks expect when they subtract minutes from negative
                            // hours.
                            resultMin1 = (result - (resultHr1 * 60)) * -1;
                            dbOperHr1 = String.valueOf(resultHr1);
                            dbOperMin1 = String.valueOf(resultMin1);
                            tvResHr.setText(dbOperHr1);
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            if (!tvInputHr.getText().equals("")) {
                                tvOperation.append(inputHr + ":" + inputMin + " - ");
                            } else {
                                tvOperation.append("0:" + inputMin + " - ");
                            }
                            subButton = true;
                            addButton = false;
                        }
                    }
                }
                // Both result views are filled and the operand has minutes only. The sign of the
                // stored hours decides how the pair is decoded.
                if (!resHr.equals("") && !resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int dbResultToHr = Integer.parseInt(resHr);
                    int storedHr = dbResultToHr;
                    int dbResultToMin = Integer.parseInt(resMin);
                    dbResultToHr *= 60;
                    int result;
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    String dbOperHr2;
                    int resultMin2;
                    // storedHr is the unscaled stored hours. dbResultToHr was already multiplied
                    // by 60 above.
                    if (storedHr >= 0) {
                        dbResultToHr = dbResultToHr + dbResultToMin;
                        // Pending addition. A result of 1:40 decodes to 100, and adding an operand
                        // of 25 gives 125, shown as "2" and "05".
                        if (addButton && !subButton) {
                            result = dbResultToHr + dbPlusToMin;
                            int resultHr0 = result / 60;
                            String dbOperMin0;
                            if (resultHr0 >= 0) {
                                dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                                resultMin2 = result - (resultHr0 * 60);
                                if (resultHr0 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr0);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin2 = (result - (resultHr0 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr0);
                                dbOperMin0 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }
                        if (subButton && !addButton) {
                            // Pending subtraction. 100 - 25 = 75 gives "1" and "15". 100 - 160 =
                            // -60 would give "-1" and "00".
                            result = dbResultToHr - dbPlusToMin;
                            int resultHr1 = result / 60;
                            String dbOperMin1;
                            if (resultHr1 >= 0) {
                                dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                                resultMin2 = result - (resultHr1 * 60);
                                if (resultHr1 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr1);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin2 = (result - (resultHr1 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr1);
                                dbOperMin1 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    } else {
                        // A negative stored result is decoded with its minutes subtracted: hours
                        // "-1" and minutes "40" give -60 - 40 = -100.
                        dbResultToHr = dbResultToHr + (dbResultToMin * -1);
                        if (addButton && !subButton) {
                            // Pending addition to -100. Adding 25 gives -75, shown as hours "-1"
                            // and minutes "15".
                            result = dbPlusToMin + dbResultToHr;
                            int resultHr0 = result / 60;
                            String dbOperMin0;
                            if (resultHr0 >= 0) {
                                dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                                resultMin2 = result - (resultHr0 * 60);
                                if (resultHr0 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr0);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin2 = (result - (resultHr0 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr0);
                                dbOperMin0 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }
                        if (subButton && !addButton) {
                            // Pending subtraction from -100. Taking away 25 gives -125, shown as
                            // hours "-2" and padded minutes "05".
                            result = dbResultToHr - dbPlusToMin;
                            int resultHr1 = result / 60;
                            String dbOperMin1;
                            if (resultHr1 >= 0) {
                                dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                                resultMin2 = result - (resultHr1 * 60);
                                if (resultHr1 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr1);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin2 = (result - (resultHr1 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr1);
                                dbOperMin1 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    }
                }
                // Both the result and the operand have hours. A result of 3:10 is 190 and an
                // operand of 1:25 is 85. With + pending this gives 275, shown as "4" and "35".
                if (!resHr.equals("") && !resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr3 = Integer.parseInt(inputHr);
                    int dbPlusToMin3 = Integer.parseInt(inputMin);
                    int dbResultToHr3 = Integer.parseInt(resHr);
                    int dbResultToMin3 = Integer.parseInt(resMin);
                    int result2;
                    int dbOperHr3;
                    int resultMin3;
                    if (dbResultToHr3 >= 0) {
                        dbPlusToHr3 *= 60;
                        dbPlusToMin3 += dbPlusToHr3;
                        dbResultToHr3 *= 60;
                        dbResultToMin3 += dbResultToHr3;
                        if (addButton && !subButton) {
                            // Adding the two totals, not the hour and minute parts separately,
                            // lets minutes carry into hours: 10 + 25 stays 35, but 50 + 25 would
                            // carry to the next hour.
                            result2 = dbPlusToMin3 + dbResultToMin3;
                            dbOperHr3 = result2 / 60;
                            String dbOperMin;
                            if (dbOperHr3 >= 0) {
                                resultMin3 = result2 - (dbOperHr3 * 60);
                                dbOperMin = String.valueOf(result2 - (dbOperHr3 * 60));
                                if (dbOperHr3 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    String dbOperHr = String.valueOf(dbOperHr3);
                                    tvResHr.setText(dbOperHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin3 = (result2 - (dbOperHr3 * 60)) * -1;
                                dbOperMin = String.valueOf(resultMin3);
                                String dbOperHr = String.valueOf(dbOperHr3);
                                tvResHr.setText(dbOperHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }

                        if (subButton && !addButton) {
                            // Pending subtraction. 190 - 85 = 105 gives "1" and "45".
                            result2 = dbResultToMin3 - dbPlusToMin3;
                            int dbMinusHr = result2 / 60;
                            String dbMinusMin, dbResultHr;
                            if (dbMinusHr >= 0) {
                                resultMin3 = result2 - (dbMinusHr * 60);
                                dbMinusMin = String.valueOf(result2 - (dbMinusHr * 60));
                                if (dbMinusHr == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbResultHr = String.valueOf(dbMinusHr);
                                    tvResHr.setText(dbResultHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin3 = (result2 - (dbMinusHr * 60)) * -1;
                                dbMinusMin = String.valueOf(resultMin3);
                                dbResultHr = String.valueOf(dbMinusHr);
                                tvResHr.setText(dbResultHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    } else {
                        dbPlusToHr3 *= 60;
                        int dbPlusToMin = dbPlusToHr3 + dbPlusToMin3;
                        // A negative result of hours "-3" and minutes "10" decodes to -180 - 10 =
                        // -190.
                        dbResultToHr3 = dbResultToHr3 * 60 + (dbResultToMin3 * -1);
                        if (addButton && !subButton) {
                            // Pending addition. -190 + 85 = -105 gives hours -1 and minutes (-105
                            // + 60) * -1 = 45.
                            result2 = dbPlusToMin + dbResultToHr3;
                            dbOperHr3 = result2 / 60;
                            String dbOperMin;
                            if (dbOperHr3 >= 0) {
                                resultMin3 = result2 - (dbOperHr3 * 60);
                                dbOperMin = String.valueOf(result2 - (dbOperHr3 * 60));
                                if (dbOperHr3 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    String dbOperHr = String.valueOf(dbOperHr3);
                                    tvResHr.setText(dbOperHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin3 = (result2 - (dbOperHr3 * 60)) * -1;
                                dbOperMin = String.valueOf(resultMin3);
                                String dbOperHr = String.valueOf(dbOperHr3);
                                tvResHr.setText(dbOperHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }
                        if (subButton && !addButton) {
                            // Pending subtraction. -190 - 85 = -275 gives hours -4 and minutes
                            // (-275 + 240) * -1 = 35.
                            result2 = dbResultToHr3 - dbPlusToMin;
                            int dbMinusHr = result2 / 60;
                            String dbMinusMin, dbResultHr;
                            if (dbMinusHr >= 0) {
                                resultMin3 = result2 - (dbMinusHr * 60);
                                dbMinusMin = String.valueOf(result2 - (dbMinusHr * 60));
                                if (dbMinusHr == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbResultHr = String.valueOf(dbMinusHr);
                                    tvResHr.setText(dbResultHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin3 = (result2 - (dbMinusHr * 60)) * -1;
                                dbMinusMin = String.valueOf(resultMin3);
                                dbResultHr = String.valueOf(dbMinusHr);
                                tvResHr.setText(dbResultHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                if (!tvInputHr.getText().equals("")) {
                                    tvOperation.append(inputHr + ":" + inputMin + " - ");
                                } else {
                                    tvOperation.append("0:" + inputMin + " - ");
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    }
                }
                // The handler ends by leaving - pending and equalButton true. Like the + handler,
                // a press with no minutes typed changes only the pending operator, so pressing +
                // then - before any digits leaves - pending.
                tvInputHr.setText("");
                tvInputMin.setText("");
                equalButton = true;
                subButton = true;
                addButton = false;
            }
        });
        // ключ "=": применяет последнюю операцию к результату и очищает строку операций
        findViewById(R.id.buttEqual).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // = applies the pending operator to the result and operand using the same four
                // result blocks as + and -. It has no first-operand blocks: with no result yet, =
                // computes nothing, and the final clearing discards the typed operand. Nothing is
                // logged, because the log is wiped at the end.
                String inputMin = tvInputMin.getText().toString();
                String inputHr = tvInputHr.getText().toString();
                String resMin = tvResMin.getText().toString();
                String resHr = tvResHr.getText().toString();

                // Minutes-only result and operand. Result "50" with operand 20 gives 70, shown as
                // "1" and "10", when + is pending.
                if (resHr.equals("") && !resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    int dbResultToMin = Integer.parseInt(resMin);
                    int result;

                    // The inner branches set the flags again, but the handler's last lines clear
                    // both whichever branch ran.
                    if (addButton && !subButton) {
                        result = dbPlusToMin + dbResultToMin;
                        String dbOperHr0, dbOperMin0;
                        int resultHr0 = result / 60;
                        int resultMin0;
                        if (resultHr0 >= 0) {
                            dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                            resultMin0 = result - (resultHr0 * 60);
                            if (resultHr0 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr0 = String.valueOf(resultHr0);
                                tvResHr.setText(dbOperHr0);
                            }
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            addButton = true;
                            subButton = false;
                        } else {
                            resultMin0 = (result - (resultHr0 * 60)) * -1;
                            dbOperHr0 = String.valueOf(resultHr0);
                            dbOperMin0 = String.valueOf(resultMin0);
                            tvResHr.setText(dbOperHr0);
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            addButton = true;
                            subButton = false;
                        }
                    }

                    // With - pending, "50" - 20 = 30 shows blank hours and "30". "50" - 80 = -30
                    // shows "-30".
                    if (subButton && !addButton) {
                        result = dbResultToMin - dbPlusToMin;
                        String dbOperHr1, dbOperMin1;
                        int resultHr1 = result / 60;
                        int resultMin1;
                        if (resultHr1 >= 0) {
                            dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                            resultMin1 = result - (resultHr1 * 60);
                            if (resultHr1 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr1 = String.valueOf(resultHr1);
                                tvResHr.setText(dbOperHr1);
                            }
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            subButton = true;
                            addButton = false;
                        } else {
                            resultMin1 = (result - (resultHr1 * 60)) * -1;
                            dbOperHr1 = String.valueOf(resultHr1);
                            dbOperMin1 = String.valueOf(resultMin1);
                            tvResHr.setText(dbOperHr1);
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            subButton = true;
                            addButton = false;
                        }
                    }
                }
                // Minutes-only result and an operand with hours. Result "15" with operand 1:00,
                // which is 60 minutes, gives 75, shown as "1" and "15", when + is pending.
                if (resHr.equals("") && !resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr = Integer.parseInt(inputHr);
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    dbPlusToHr = dbPlusToHr * 60;
                    dbPlusToHr = dbPlusToHr + dbPlusToMin;
                    int dbResultToMin = Integer.parseInt(resMin);
                    int result;
                    if (addButton && !subButton) {
                        result = dbPlusToHr + dbResultToMin;
                        String dbOperHr0, dbOperMin0;
                        int resultHr0 = result / 60;
                        int resultMin0;
                        if (resultHr0 >= 0) {
                            dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                            resultMin0 = result - (resultHr0 * 60);
                            if (resultHr0 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr0 = String.valueOf(resultHr0);
                                tvResHr.setText(dbOperHr0);
                            }
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            addButton = true;
                            subButton = false;
                        } else {
                            resultMin0 = (result - (resultHr0 * 60)) * -1;
                            dbOperHr0 = String.valueOf(resultHr0);
                            dbOperMin0 = String.valueOf(resultMin0);
                            tvResHr.setText(dbOperHr0);
                            if (resultMin0 >= 0 && resultMin0 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin0));
                            } else {
                                tvResMin.setText(dbOperMin0);
                            }
                            addButton = true;
                            subButton = false;
                        }
                    }

                    // With - pending, 15 - 60 = -45 has hour part 0, so it shows blank hours and
                    // "-45".
                    if (subButton && !addButton) {
                        result = dbResultToMin - dbPlusToHr;
                        String dbOperHr1, dbOperMin1;
                        int resultHr1 = result / 60;
                        int resultMin1;
                        if (resultHr1 >= 0) {
                            dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                            resultMin1 = result - (resultHr1 * 60);
                            if (resultHr1 == 0) {
                                tvResHr.setText("");
                            } else {
                                dbOperHr1 = String.valueOf(resultHr1);
                                tvResHr.setText(dbOperHr1);
                            }
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            subButton = true;
                            addButton = false;
                        } else {
                            resultMin1 = (result - (resultHr1 * 60)) * -1;
                            dbOperHr1 = String.valueOf(resultHr1);
                            dbOperMin1 = String.valueOf(resultMin1);
                            tvResHr.setText(dbOperHr1);
                            if (resultMin1 >= 0 && resultMin1 <= 9) {
                                tvResMin.setText(String.format("0%s", dbOperMin1));
                            } else {
                                tvResMin.setText(dbOperMin1);
                            }
                            subButton = true;
                            addButton = false;
                        }
                    }
                }
                // Both result views are filled and the operand has minutes only. The pair is
                // decoded by the sign of the stored hours before the operator is applied.
                if (!resHr.equals("") && !resMin.equals("") && inputHr.equals("") && !inputMin.equals("")) {
                    int dbResultToHr = Integer.parseInt(resHr);
                    int storedHr = dbResultToHr;
                    int dbResultToMin = Integer.parseInt(resMin);
                    // storedHr keeps the parsed hours, such as 3 for a result of 3:20, while
                    // dbResultToHr becomes 180 here and 200 once the minutes are added in the
                    // branch below.
                    dbResultToHr *= 60;
                    int result;
                    int dbPlusToMin = Integer.parseInt(inputMin);
                    String dbOperHr2;
                    int resultMin2;
                    if (storedHr >= 0) {
                        dbResultToHr = dbResultToHr + dbResultToMin;
                        if (addButton && !subButton) {
                            // With + pending, 200 + 45 = 245 gives "4" and "05".
                            result = dbResultToHr + dbPlusToMin;
                            int resultHr0 = result / 60;
                            String dbOperMin0;
                            if (resultHr0 >= 0) {
                                dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                                resultMin2 = result - (resultHr0 * 60);
                                if (resultHr0 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr0);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin2 = (result - (resultHr0 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr0);
                                dbOperMin0 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }

                        if (subButton && !addButton) {
                            // With - pending, 200 - 45 = 155 gives "2" and "35".
                            result = dbResultToHr - dbPlusToMin;
                            int resultHr1 = result / 60;
                            String dbOperMin1;
                            if (resultHr1 >= 0) {
                                dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                                resultMin2 = result - (resultHr1 * 60);
                                if (resultHr1 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr1);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin2 = (result - (resultHr1 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr1);
                                dbOperMin1 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    } else {
                        // For hours "-3" and minutes "20", the decoded total is -180 - 20 = -200.
                        dbResultToHr = dbResultToHr + (dbResultToMin * -1);
                        if (addButton && !subButton) {
                            // With + pending, -200 + 45 = -155 gives hours -2 and minutes (-155 +
                            // 120) * -1 = 35.
                            result = dbPlusToMin + dbResultToHr;
                            int resultHr0 = result / 60;
                            String dbOperMin0;
                            if (resultHr0 >= 0) {
                                dbOperMin0 = String.valueOf(result - (resultHr0 * 60));
                                resultMin2 = result - (resultHr0 * 60);
                                if (resultHr0 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr0);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin2 = (result - (resultHr0 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr0);
                                dbOperMin0 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin0));
                                } else {
                                    tvResMin.setText(dbOperMin0);
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }

                        if (subButton && !addButton) {
                            // With - pending, -200 - 45 = -245 gives hours -4 and minutes 5, shown
                            // as "-4" and "05".
                            result = dbResultToHr - dbPlusToMin;
                            int resultHr1 = result / 60;
                            String dbOperMin1;
                            if (resultHr1 >= 0) {
                                dbOperMin1 = String.valueOf(result - (resultHr1 * 60));
                                resultMin2 = result - (resultHr1 * 60);
                                if (resultHr1 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr2 = String.valueOf(resultHr1);
                                    tvResHr.setText(dbOperHr2);
                                }
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin2 = (result - (resultHr1 * 60)) * -1;
                                dbOperHr2 = String.valueOf(resultHr1);
                                dbOperMin1 = String.valueOf(resultMin2);
                                tvResHr.setText(dbOperHr2);
                                if (resultMin2 >= 0 && resultMin2 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin1));
                                } else {
                                    tvResMin.setText(dbOperMin1);
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    }
                }
                // Both the result and the operand have hours. A result of 1:05 is 65 and an
                // operand of 2:10 is 130.
                if (!resHr.equals("") && !resMin.equals("") && !inputHr.equals("") && !inputMin.equals("")) {
                    int dbPlusToHr3 = Integer.parseInt(inputHr);
                    int dbPlusToMin3 = Integer.parseInt(inputMin);
                    int dbResultToHr3 = Integer.parseInt(resHr);
                    int dbResultToMin3 = Integer.parseInt(resMin);
                    int result2;
                    int dbOperHr3;
                    int resultMin3;
                    String dbOperMin, dbOperHr;
                    // The sign of the parsed result hours chooses how the stored pair is decoded.
                    // The scaling happens inside each branch, so this test sees the raw hours,
                    // such as -1 for hours "-1" and minutes "05".
                    if (dbResultToHr3 >= 0) {
                        dbPlusToHr3 *= 60;
                        dbPlusToMin3 += dbPlusToHr3;
                        dbResultToHr3 *= 60;
                        dbResultToMin3 += dbResultToHr3;
                        if (addButton && !subButton) {
                            // With + pending, 65 + 130 = 195 gives "3" and "15".
                            result2 = dbPlusToMin3 + dbResultToMin3;
                            dbOperHr3 = result2 / 60;
                            if (dbOperHr3 >= 0) {
                                resultMin3 = result2 - (dbOperHr3 * 60);
                                dbOperMin = String.valueOf(resultMin3);
                                if (dbOperHr3 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr = String.valueOf(dbOperHr3);
                                    tvResHr.setText(dbOperHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin3 = (result2 - (dbOperHr3 * 60)) * -1;
                                dbOperMin = String.valueOf(resultMin3);
                                dbOperHr = String.valueOf(dbOperHr3);
                                tvResHr.setText(dbOperHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }

                        if (subButton && !addButton) {
                            // With - pending, 65 - 130 = -65 gives hours -1 and minutes 5, shown
                            // as "-1" and "05".
                            result2 = dbResultToMin3 - dbPlusToMin3;
                            int dbMinusHr = result2 / 60;
                            String dbMinusMin, dbResultHr;
                            if (dbMinusHr >= 0) {
                                resultMin3 = result2 - (dbMinusHr * 60);
                                dbMinusMin = String.valueOf(resultMin3);
                                if (dbMinusHr == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbResultHr = String.valueOf(dbMinusHr);
                                    tvResHr.setText(dbResultHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin3 = (result2 - (dbMinusHr * 60)) * -1;
                                dbMinusMin = String.valueOf(resultMin3);
                                dbResultHr = String.valueOf(dbMinusHr);
                                tvResHr.setText(dbResultHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    } else {
                        dbPlusToHr3 *= 60;
                        int dbPlusToMin = dbPlusToHr3 + dbPlusToMin3;
                        // For hours "-1" and minutes "05", the decoded total is -60 - 5 = -65.
                        dbResultToHr3 = dbResultToHr3 * 60 + (dbResultToMin3 * -1);
                        if (addButton && !subButton) {
                            // With + pending, -65 + 130 = 65 gives "1" and "05", which returns the
                            // display to non-negative hours.
                            result2 = dbPlusToMin + dbResultToHr3;
                            dbOperHr3 = result2 / 60;
                            if (dbOperHr3 >= 0) {
                                resultMin3 = result2 - (dbOperHr3 * 60);
                                dbOperMin = String.valueOf(resultMin3);
                                if (dbOperHr3 == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbOperHr = String.valueOf(dbOperHr3);
                                    tvResHr.setText(dbOperHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                addButton = true;
                                subButton = false;
                            } else {
                                resultMin3 = (result2 - (dbOperHr3 * 60)) * -1;
                                dbOperMin = String.valueOf(resultMin3);
                                dbOperHr = String.valueOf(dbOperHr3);
                                tvResHr.setText(dbOperHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbOperMin));
                                } else {
                                    tvResMin.setText(dbOperMin);
                                }
                                addButton = true;
                                subButton = false;
                            }
                        }

                        if (subButton && !addButton) {
                            // With - pending, -65 - 130 = -195 gives hours -3 and minutes (-195 +
                            // 180) * -1 = 15.
                            result2 = dbResultToHr3 - dbPlusToMin;
                            int dbMinusHr = result2 / 60;
                            String dbMinusMin, dbResultHr;
                            if (dbMinusHr >= 0) {
                                resultMin3 = result2 - (dbMinusHr * 60);
                                dbMinusMin = String.valueOf(resultMin3);
                                if (dbMinusHr == 0) {
                                    tvResHr.setText("");
                                } else {
                                    dbResultHr = String.valueOf(dbMinusHr);
                                    tvResHr.setText(dbResultHr);
                                }
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                subButton = true;
                                addButton = false;
                            } else {
                                resultMin3 = (result2 - (dbMinusHr * 60)) * -1;
                                dbMinusMin = String.valueOf(resultMin3);
                                dbResultHr = String.valueOf(dbMinusHr);
                                tvResHr.setText(dbResultHr);
                                if (resultMin3 >= 0 && resultMin3 <= 9) {
                                    tvResMin.setText(String.format("0%s", dbMinusMin));
                                } else {
                                    tvResMin.setText(dbMinusMin);
                                }
                                subButton = true;
                                addButton = false;
                            }
                        }
                    }
                }
                // конечная часть
                tvOperation.setText("");
                // After =, the operand is empty and both operator flags are false, so a repeated =
                // changes nothing. equalButton false makes the next digit blank the result and
                // start a new calculation. Pressing + or - before any digit instead keeps the
                // result as the first operand of a new chain, because those handlers set
                // equalButton back to true.
                tvInputHr.setText("");
                tvInputMin.setText("");
                equalButton = false;
                addButton = false;
                subButton = false;
            }
        });

    }
}
