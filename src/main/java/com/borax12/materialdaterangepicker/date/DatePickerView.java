/*
 * Date half of the picker: a header showing month, day and year above an animator that switches
 * between day, year and month pages. It is the DatePickerController for those pages, which report
 * picks through onYearSelected, onMonthSelected and onDayOfMonthSelected. These write into the
 * shared mCalendar in place and refresh the header. The pages read bounds, selectable days and the
 * selected day back through the getters. setCalendar and setTimeLevel must come before initLayout,
 * and timeLevel decides which page opens first and which header parts are shown.
 */
package com.borax12.materialdaterangepicker.date;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.borax12.materialdaterangepicker.R;
import com.borax12.materialdaterangepicker.Utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerView extends FrameLayout implements
        View.OnClickListener, DatePickerController {

    private static final String TAG = "DatePickerDialog";

    /**
     * Marks both "no page shown yet" for mCurrentView and "no accent color" for mAccentColor.
     */
    private static final int UNINITIALIZED = -1;
    /**
     * These indices are also child positions in the animator, so they must match the order in
     * which initLayout adds the pages: day, year, month.
     */
    private static final int MONTH_AND_DAY_VIEW = 0;
    private static final int YEAR_VIEW = 1;
    private static final int MONTH_VIEW = 2;

    /**
     * Static, so the locale is fixed when the class loads and the formatters are shared by every
     * instance.
     */
    private static SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy", Locale.getDefault());
    private static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd", Locale.getDefault());

    private static final int ANIMATION_DURATION = 300;
    private static final int ANIMATION_DELAY = 500;

    /**
     * Year range used when no min or max date and no selectable days are set.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private Context mContext;
    private AccessibleDateAnimator mAnimator;

    private TextView mSelectedMonthTextView;
    private TextView mSelectedDayTextView;
    private LinearLayout mMonthAndDayView;
    private TextView mYearView;
    private DayPickerView mDayPickerView;
    private YearPickerView mYearPickerView;
    private MonthPickerView mMonthPickerView;

    private Calendar mCalendar;
    private Calendar mMinDate;
    private Calendar mMaxDate;

    private int timeLevel;  //精度

    private Calendar[] highlightedDays;
    private Calendar[] selectableDays;

    private int mCurrentView = UNINITIALIZED;

    private int mMinYear = DEFAULT_START_YEAR;
    private int mMaxYear = DEFAULT_END_YEAR;
    /**
     * Stays 0 until set; initialize swaps any value below Calendar.SUNDAY (1) for the calendar's
     * own first day of the week.
     */
    private int mWeekStart;
    private int mAccentColor = -1;

    /**
     * Only the first page switch delays its pulse animation; every later switch clears nothing
     * further and pulses at once.
     */
    private boolean mDelayAnimation = true;

    public DatePickerView(Context context) {
        super(context);
        mContext = context;
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Dereferences mCalendar, so setCalendar must have been called. An accent color still at -1
     * becomes white.
     */
    private void initialize() {
        if (mWeekStart < Calendar.SUNDAY) {
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }
        if (mAccentColor == UNINITIALIZED) {
            mAccentColor = Color.WHITE;
        }
    }


    public void setCalendar(Calendar calendar) {
        mCalendar = calendar;
    }

    public void setTimeLevel(int timeLevel) {
        this.timeLevel = timeLevel;
    }

    /**
     * Needs setCalendar beforehand: mCalendar is read for the accessibility date and by
     * updateDisplay.
     */
    public View initLayout() {
        initialize();
        int startingView = MONTH_AND_DAY_VIEW;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.range_date_picker_dialog, this);

        mMonthAndDayView = (LinearLayout) view.findViewById(R.id.date_picker_month_and_day);
        mSelectedMonthTextView = (TextView) view.findViewById(R.id.date_picker_month);
        mSelectedDayTextView = (TextView) view.findViewById(R.id.date_picker_day);
        mYearView = (TextView) view.findViewById(R.id.date_picker_year);
        mYearView.setOnClickListener(this);
        mMonthAndDayView.setOnClickListener(this);

        // Each page gets this view as its controller. Adding them to the animator in this order
        // gives the indices 0, 1 and 2 that setCurrentView passes to setDisplayedChild.
        mDayPickerView = new SimpleDayPickerView(mContext, this);
        mYearPickerView = new YearPickerView(mContext, this);
        mMonthPickerView = new MonthPickerView(mContext, this);

        view.setBackgroundColor(mContext.getResources().getColor(R.color.mdtp_date_picker_view_animator));
        mAnimator = (AccessibleDateAnimator) view.findViewById(R.id.animator);
        mAnimator.addView(mDayPickerView);
        mAnimator.addView(mYearPickerView);
        mAnimator.addView(mMonthPickerView);

        mAnimator.setDateMillis(mCalendar.getTimeInMillis());
        // Switching pages cross-fades over 300 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(ANIMATION_DURATION);
        mAnimator.setInAnimation(fadeIn);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(ANIMATION_DURATION);
        mAnimator.setOutAnimation(fadeOut);

        // If an accent color has not been set manually, try to get it from the parent theme
        if (mAccentColor == UNINITIALIZED) {
            int themeColor = Utils.getAccentColorFromThemeIfAvailable(mContext);
            if (themeColor != UNINITIALIZED) {
                mAccentColor = themeColor;
            }
        }

        if (mAccentColor != UNINITIALIZED) {
            view.findViewById(R.id.day_picker_selected_date_layout).setBackgroundColor(mAccentColor);
            mYearPickerView.setAccentColor(mAccentColor);
            mDayPickerView.setAccentColor(mAccentColor);
            mMonthPickerView.setAccentColor(mAccentColor);
        }

        // Year precision hides the month/day header and opens on the year page. Month precision
        // hides only the day number and opens on the month page. Every other level opens on the
        // day page.
        if (timeLevel == DateTimePickerDialog.TIME_LEVEL_YEAR) {
            mMonthAndDayView.setVisibility(GONE);
            startingView = YEAR_VIEW;
        } else if (timeLevel == DateTimePickerDialog.TIME_LEVEL_MONTH) {
            mSelectedDayTextView.setVisibility(GONE);
            startingView = MONTH_VIEW;
        }
        updateDisplay();
        setCurrentView(startingView);

        return view;
    }

    /**
     * For a known page this pulses the matching header part, lets the page refresh through
     * onDateChanged, switches the animator only if the page actually changes, and then runs the
     * pulse. Any other index, such as the -1 from onYearSelected at year precision, matches no
     * case and changes nothing.
     */
    private void setCurrentView(final int viewIndex) {
        switch (viewIndex) {
            case MONTH_AND_DAY_VIEW:
                // The first switch after setup waits 500 ms before pulsing; the flag makes every
                // later switch pulse at once.
                ObjectAnimator monthDayAnim = Utils.getPulseAnimator(mMonthAndDayView, 0.9f, 1.05f);
                if (mDelayAnimation) {
                    monthDayAnim.setStartDelay(ANIMATION_DELAY);
                    mDelayAnimation = false;
                }

                mDayPickerView.onDateChanged();
                if (mCurrentView != viewIndex) {
                    mMonthAndDayView.setSelected(true);
                    mYearView.setSelected(false);
                    mAnimator.setDisplayedChild(MONTH_AND_DAY_VIEW);
                    mCurrentView = viewIndex;
                }

                monthDayAnim.start();
                break;
            case YEAR_VIEW:
                ObjectAnimator yearAnim = Utils.getPulseAnimator(mYearView,
                        0.85f,
                        1.1f);
                if (mDelayAnimation) {
                    yearAnim.setStartDelay(ANIMATION_DELAY);
                    mDelayAnimation = false;
                }
                mYearPickerView.onDateChanged();
                if (mCurrentView != viewIndex) {
                    mMonthAndDayView.setSelected(false);
                    mYearView.setSelected(true);
                    mAnimator.setDisplayedChild(YEAR_VIEW);
                    mCurrentView = viewIndex;
                }
                yearAnim.start();
                break;
            case MONTH_VIEW:
                ObjectAnimator monthAnim = Utils.getPulseAnimator(mMonthPickerView,
                        0.85f,
                        1.1f);
                if (mDelayAnimation) {
                    monthAnim.setStartDelay(ANIMATION_DELAY);
                    mDelayAnimation = false;
                }
                mMonthPickerView.onDateChanged();
                if (mCurrentView != viewIndex) {
                    // The month page marks the month/day header as selected, because months are
                    // reached through that header.
                    mYearView.setSelected(false);
                    mMonthAndDayView.setSelected(true);
                    mAnimator.setDisplayedChild(MONTH_VIEW);
                    mCurrentView = viewIndex;
                }
                monthAnim.start();
                break;
        }
    }

    /**
     * The header shows the short month name in upper case, a two-digit day and a four-digit year,
     * all formatted in the default locale. The accessibility description leaves the year out.
     */
    private void updateDisplay() {
        String monthString = mCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase(Locale.getDefault());
        mSelectedMonthTextView.setText(monthString);
        mSelectedDayTextView.setText(DAY_FORMAT.format(mCalendar.getTime()));
        mYearView.setText(YEAR_FORMAT.format(mCalendar.getTime()));

        // Accessibility.
        long millis = mCalendar.getTimeInMillis();
        mAnimator.setDateMillis(millis);
        String monthAndDayText = DateUtils.formatDateTime(mContext,
                millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
        mMonthAndDayView.setContentDescription(monthAndDayText);
    }



    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    public void setFirstDayOfWeek(int startOfWeek, int subStartOfWeek) {
        // Accepts only 1 through 7 (Calendar.SUNDAY to Calendar.SATURDAY). Pages are refreshed
        // only once initLayout has created them.
        if (startOfWeek < Calendar.SUNDAY || startOfWeek > Calendar.SATURDAY) {
            throw new IllegalArgumentException("Value must be between Calendar.SUNDAY and " +
                    "Calendar.SATURDAY");
        }
        mWeekStart = startOfWeek;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    /**
     * Set the minimum date selectable in the {@link DatePickerView}.
     *
     * @param calendar a Calendar object set to the year, month, day desired as
     *                 the start date
     */
    public void setMinDate(Calendar calendar) {
        // The calendar is kept by reference; getMinYear reads its year.
        mMinDate = calendar;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    @Override
    public Calendar getMinDate() {
        return mMinDate;
    }

    /**
     * Set the maximum date selectable in the {@link DatePickerView}.
     *
     * @param calendar a Calendar object set to the year, month, day desired as
     *                 the end date
     */
    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    @Override
    public Calendar getMaxDate() {
        return mMaxDate;
    }

    /**
     * Sets an array of dates which should be highlighted when the picker is drawn
     *
     * @param highlightedDays an Array of Calendar objects containing the dates to be highlighted
     */
    public void setHighlightedDays(Calendar[] highlightedDays, Calendar[] highlightedDaysEnd) {
        // Both arrays are sorted in place by time, which fails on null. Only the first array is
        // kept in the field.
        Arrays.sort(highlightedDays);
        Arrays.sort(highlightedDaysEnd);

        this.highlightedDays = highlightedDays;
    }

    @Override
    public Calendar[] getHighlightedDays() {
        return highlightedDays;
    }

    /**
     * Sets an array of dates which should be selectable when the picker is drawn
     *
     * @param selectableDays an Array of Calendar objects containing the dates to be selectable
     */
    public void setSelectableDays(Calendar[] selectableDays) {
        // Sorting lets getMinYear and getMaxYear read the first and last entries as the earliest
        // and latest days. A non-null array must not be empty, or those getters fail on the index.
        Arrays.sort(selectableDays);
        this.selectableDays = selectableDays;
    }

    /**
     * @param selectableDays an Array of Calendar objects containing the dates to be selectable
     */
    public void setSelectableDaysEnd(Calendar[] selectableDays) {
        Arrays.sort(selectableDays);
    }

    @Override
    public Calendar[] getSelectableDays() {
        return selectableDays;
    }

    // If the newly selected month / year does not contain the currently selected day number,
    // change the selected day number to the last day of the selected month or year.
    //      e.g. Switching from Mar to Apr when Mar 31 is selected -> Apr 30
    //      e.g. Switching from 2012 to 2013 when Feb 29, 2012 is selected -> Feb 28, 2013
    private void adjustDayInMonthIfNeeded(Calendar calendar, int year, int month) {
        // The day is moved to 1 before the year and month change so that a lenient Calendar cannot
        // roll over. Without this, day 31 set into a 30-day month would land on the 1st of the
        // following month before the clamp ran.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, daysInMonth));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date_picker_year) {
            setCurrentView(YEAR_VIEW);
        } else if (v.getId() == R.id.date_picker_month_and_day) {
            if (timeLevel == DateTimePickerDialog.TIME_LEVEL_MONTH) {
                setCurrentView(MONTH_VIEW);
            } else {
                setCurrentView(MONTH_AND_DAY_VIEW);
            }
        }
    }

    @Override
    public void onYearSelected(int year) {
        // Only the year changes; the month is kept and the day is clamped to fit.
        adjustDayInMonthIfNeeded(mCalendar, year, mCalendar.get(Calendar.MONTH));
        updatePickers();
        // At year precision, -1 leaves the year page showing. At month precision the month page
        // follows, and otherwise the day page.
        if (timeLevel == DateTimePickerDialog.TIME_LEVEL_YEAR) {
            setCurrentView(-1);
        } else if (timeLevel == DateTimePickerDialog.TIME_LEVEL_MONTH) {
            setCurrentView(MONTH_VIEW);
        } else {
            setCurrentView(MONTH_AND_DAY_VIEW);
        }
        updateDisplay();
    }

    @Override
    public void onMonthSelected(int month) {
        // The month page's value is treated as one-based: 1 becomes Calendar.JANUARY (0). No page
        // switch follows.
        adjustDayInMonthIfNeeded(mCalendar, mCalendar.get(Calendar.YEAR), month - 1);
        updateDisplay();
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // Here the month is used as given, zero-based like Calendar.MONTH, unlike onMonthSelected.
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        updateDisplay();
    }

    /**
     * No listeners are kept. Pages refresh only through the onDateChanged calls made in
     * setCurrentView.
     */
    @Override
    public void registerOnDateChangedListener(OnDateChangedListener listener) {

    }

    @Override
    public void unregisterOnDateChangedListener(OnDateChangedListener listener) {

    }

    private void updatePickers() {
    }

    @Override
    public MonthAdapter.CalendarDay getSelectedDay() {
        // A new CalendarDay is built on each call from the current state of mCalendar.
        return new MonthAdapter.CalendarDay(mCalendar);
    }

    @Override
    public int getMinYear() {
        // Selectable days take priority over min date and the default. Otherwise a min date in
        // 1950 gives 1950, and a null min date, or one before 1900, gives 1900.
        if (selectableDays != null) {
            return selectableDays[0].get(Calendar.YEAR);
        }
        // Ensure no years can be selected outside of the given minimum date
        return mMinDate != null && mMinDate.get(Calendar.YEAR) > mMinYear ?
                mMinDate.get(Calendar.YEAR) : mMinYear;
    }

    @Override
    public int getMaxYear() {
        // A max date in 2050 gives 2050, while a null max date, or one after 2100, gives 2100.
        if (selectableDays != null) {
            return selectableDays[selectableDays.length - 1].get(Calendar.YEAR);
        }
        // Ensure no years can be selected outside of the given maximum date
        return mMaxDate != null && mMaxDate.get(Calendar.YEAR) < mMaxYear ?
                mMaxDate.get(Calendar.YEAR) : mMaxYear;
    }

    @Override
    public int getFirstDayOfWeek() {
        return mWeekStart;
    }

    public interface OnDateChangedListener {
        void onDateChanged();
    }
}
