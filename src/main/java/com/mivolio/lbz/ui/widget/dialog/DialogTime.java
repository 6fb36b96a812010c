/*
 * Lets the user pick a calendar date on three wheels, year, month and day, set to today when the
 * dialog opens. The year wheel spans ten years back to five years ahead. The month and day wheels
 * wrap around, and a change on the year or month wheel rebuilds the day wheel with that month's
 * length. Confirm reads the three positions, formats them and passes the string to the callback
 * before closing; Builder attaches that callback after construction.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.view.wheel.widget.OnWheelChangedListener;
import com.mivolio.lbz.ui.view.wheel.widget.WheelView;
import com.mivolio.lbz.ui.view.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期: year, month and day wheels starting on today; confirming hands the date on as
 * "yyyy-MM-dd" (a service date, or the date a student started school).
 */
public class DialogTime extends CustomAlertDialog {
    /** Years offered before and after this year, for a school year as for a service date. */
    private static final int YEARS_BEFORE = 10;
    private static final int YEARS_AFTER = 5;

    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private final int mFirstYear;
    private CallBack mCallBack;

    public DialogTime(Context context) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_time, null);
        wv_year = (WheelView) layout.findViewById(R.id.wv_year);
        wv_month = (WheelView) layout.findViewById(R.id.wv_month);
        wv_day = (WheelView) layout.findViewById(R.id.wv_day);
        Calendar today = Calendar.getInstance();
        // Year wheel index i stands for mFirstYear + i, so index YEARS_BEFORE is the current year
        // and the last of the 16 entries is five years ahead.
        mFirstYear = today.get(Calendar.YEAR) - YEARS_BEFORE;
        String[] years = new String[YEARS_BEFORE + 1 + YEARS_AFTER];
        for (int i = 0; i < years.length; i++) {
            years[i] = (mFirstYear + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        wv_year.setViewAdapter(new ArrayWheelAdapter<>(context, years));
        wv_year.setCurrentItem(YEARS_BEFORE);
        wv_month.setViewAdapter(new ArrayWheelAdapter<>(context, months));
        wv_month.setCyclic(true);
        // Calendar.MONTH is 0-based like the wheel index, so January is index 0.
        wv_month.setCurrentItem(today.get(Calendar.MONTH));
        // The day wheel needs its adapter, sized for the chosen year and month, before its current
        // item is set.
        fillDays();
        wv_day.setCyclic(true);
        wv_day.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        // The number of days follows the chosen year and month
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                fillDays();
            }
        };
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);
        layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Wheel positions are 0-based, so month and day each get 1 added: year index
                    // 3, month index 0 and day index 8 give mFirstYear + 3, then -01-09. A fixed
                    // locale keeps the digits the same whatever the device language.
                    mCallBack.callBack(String.format(Locale.CHINA, "%d-%02d-%02d",
                            mFirstYear + wv_year.getCurrentItem(), wv_month.getCurrentItem() + 1,
                            wv_day.getCurrentItem() + 1));
                }
                dismiss();
            }
        });
        setContentView(layout);
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, and day 1 exists in every month, so
        // getActualMaximum reports the chosen month: month index 1 gives 29 in a leap year and 28
        // otherwise.
        calendar.clear();
        calendar.set(mFirstYear + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        String[] days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        wv_day.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
    }

    public interface CallBack {
        /** The chosen date, for example "2024-05-01". */
        void callBack(String date);
    }

    public static class Builder {
        private Context mContext;
        private CallBack mCallBack;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCallBack(CallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        public DialogTime create() {
            DialogTime dialog = new DialogTime(mContext);
            dialog.mCallBack = mCallBack;
            return dialog;
        }
    }
}
