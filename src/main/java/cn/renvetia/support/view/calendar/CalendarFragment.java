package cn.renvetia.support.view.calendar;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CalendarFragment extends Fragment {
    private static final SimpleDateFormat KEY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final Map<String, Drawable> backgrounds = new HashMap<>();
    private final Set<String> selectedDates = new HashSet<>();
    private final Set<String> markedDates = new HashSet<>();
    private final List<Date> cells = new ArrayList<>();
    private CalendarListener listener;
    private int month;
    private int year;
    private boolean squareCells = true;
    private boolean sixWeeks = true;
    private TextView monthTitle;
    private DayAdapter adapter;

    public CalendarFragment() {
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setBackgroundForDate(Drawable drawable, Date date) {
        backgrounds.put(KEY.format(date), drawable);
    }

    public void clearBackgroundForDate(Date date) {
        backgrounds.remove(KEY.format(date));
    }

    public void setSelectedDate(Date date) {
        selectedDates.add(KEY.format(date));
    }

    public void clearSelectedDates() {
        selectedDates.clear();
    }

    public void markDate(Date date) {
        markedDates.add(KEY.format(date));
    }

    public void clearMarkedDates() {
        markedDates.clear();
    }

    public void refreshView() {
        if (adapter == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        monthTitle.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        cells.clear();
        int count = sixWeeks ? 42 : 0;
        while (cells.size() < count || cells.size() % 7 != 0 || !pastMonth(calendar)) {
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean pastMonth(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) > year * 12 + month - 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        month = args.getInt("month", today.get(Calendar.MONTH) + 1);
        year = args.getInt("year", today.get(Calendar.YEAR));
        squareCells = args.getBoolean("squareTextViewCell", true);
        sixWeeks = args.getBoolean("sixWeeksInCalendar", true);
        Context context = args.containsKey("themeResource")
                ? new ContextThemeWrapper(getActivity(), args.getInt("themeResource")) : getActivity();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        Button next = new Button(context);
        next.setText(">");
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        header.addView(previous);
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        root.addView(header);

        GridView weekDays = new GridView(context);
        weekDays.setNumColumns(7);
        String[] names = new String[7];
        Calendar week = Calendar.getInstance();
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            week.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + i);
            names[i] = dayName.format(week.getTime());
        }
        weekDays.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        root.addView(weekDays);

        GridView days = new GridView(context);
        days.setNumColumns(7);
        adapter = new DayAdapter(context);
        days.setAdapter(adapter);
        days.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSelectDate(cells.get(position), view);
                }
            }
        });
        root.addView(days);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        refreshView();
        if (listener != null) {
            listener.onChangeMonth(month, year);
        }
        return root;
    }

    private void moveMonth(int step) {
        int index = year * 12 + month - 1 + step;
        year = index / 12;
        month = index % 12 + 1;
        refreshView();
        if (listener != null) {
            listener.onChangeMonth(month, year);
        }
    }

    private class DayAdapter extends BaseAdapter {
        private final Context context;

        DayAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CellView cell = (CellView) convertView;
            if (cell == null) {
                cell = squareCells ? new SquareTextView(context) : new CellView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
            }
            Date date = cells.get(position);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String key = KEY.format(date);
            cell.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            boolean inMonth = calendar.get(Calendar.MONTH) == month - 1;
            int color = selectedDates.contains(key) ? context.getResources().getColor(R.color.yq_primary)
                    : inMonth ? Color.DKGRAY : Color.LTGRAY;
            cell.setTextColor(color);
            cell.setTypeface(null, markedDates.contains(key) ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackground(backgrounds.get(key));
            return cell;
        }
    }
}
