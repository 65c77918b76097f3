/*
 * Shows a weather reply: the summary text, one current day in detail, and up to three other days
 * in a three-column grid. message.robotItems holds the days and message.linkUrl the requested
 * date. currentWeather and forecastDays pick the current day by the same rule, so it appears in
 * the detail area and not in the grid.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.adapter.WeatherAdapter;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.ResultItem;
import cn.telvobex.feep.robot.util.WeatherIconHelper;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherViewHolder extends BaseViewHolder {
    private Context context;
    private TextView cityWeather;
    private TextView weatherDate;
    private TextView windText;
    private TextView tempRange;
    private TextView weatherText;
    private TextView weekText;
    private TextView summaryText;
    private ImageView weatherIcon;
    private RecyclerView forecastList;

    public WeatherViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.summaryText = itemView.findViewById(R.id.con_content_tv);
        this.cityWeather = itemView.findViewById(R.id.city_weather);
        this.weatherDate = itemView.findViewById(R.id.weather_date);
        this.windText = itemView.findViewById(R.id.weather_wind);
        this.tempRange = itemView.findViewById(R.id.temp_range);
        this.weatherText = itemView.findViewById(R.id.weather);
        this.weekText = itemView.findViewById(R.id.weather_week);
        this.weatherIcon = itemView.findViewById(R.id.weather_type);
        this.forecastList = itemView.findViewById(R.id.recycler_weather);
    }

    @Override
    public void reset() {

    }

    public void bind(final RobotMessage message) {
        if (!TextUtils.isEmpty(message.content)) {
            summaryText.setText(message.content);
        }
        summaryText.setSingleLine(false);

        ResultItem currentWeather = currentWeather(message);
        // When no current day is found, the detail views keep whatever an earlier bind put there.
        if (currentWeather != null) {
            cityWeather.setText(currentWeather.cityName);
            weatherDate.setText(currentWeather.date);
            windText.setText(currentWeather.wind);
            tempRange.setText(currentWeather.tempRange);
            weatherText.setText(currentWeather.weather);
            weekText.setText(DateFormatter.formatWeek(context, currentWeather.date));
            // The icon resource is chosen from the day and night codes, with weather_0 shown if
            // loading fails.
            ImageLoader.loadResourceWithError(context, weatherIcon,
                    WeatherIconHelper.getInstance().getIconResId(currentWeather.dayCode,
                            currentWeather.nightCode), R.drawable.weather_0);
        }
        // A new layout manager and adapter are created on every bind.
        forecastList.setLayoutManager(new GridLayoutManager(context, 3));
        WeatherAdapter adapter = new WeatherAdapter(context, forecastDays(message));
        forecastList.setAdapter(adapter);
    }

    // The day matching the requested date, or the first day when none was asked for
    private ResultItem currentWeather(RobotMessage message) {
        // Days are matched by exact string equality on the date. For example, with days d1 to d4
        // and no date, d1 is returned; with date d3, d3 is returned; with a date matching no day,
        // null is returned.
        String date = message.linkUrl;
        List<ResultItem> items = message.robotItems;
        if (TextUtils.isEmpty(date)) {
            // A null or empty list yields no current day.
            return items == null || items.isEmpty() ? null : items.get(0);
        } else if (items != null) {
            for (ResultItem item : items) {
                if (item == null) {
                    continue;
                }
                if (TextUtils.equals(item.date, date)) {
                    return item;
                }
            }
        }
        return null;
    }

    // Up to three days other than the current one
    private List<ResultItem> forecastDays(RobotMessage message) {
        // For example, with days d1 to d5 and no date, d1 is dropped and the grid gets d2, d3, d4.
        // With date d3, the grid gets d1, d2, d4.
        String date = message.linkUrl;
        // Work on a copy so that binding again does not shrink the message's list
        List<ResultItem> items = message.robotItems == null ? new ArrayList<ResultItem>() : new ArrayList<>(message.robotItems);
        if (TextUtils.isEmpty(date)) {
            // Drops the first day, which currentWeather shows as current under the same rule.
            if (!items.isEmpty()) items.remove(0);
            return trimToThree(items);
        } else {
            ResultItem current = null;
            // The loop has no break, so the last day with a matching date is the one removed.
            for (ResultItem item : items) {
                if (item == null) {
                    continue;
                }
                if (TextUtils.equals(item.date, date)) {
                    current = item;
                }
            }
            // With no match, current is null, and ArrayList.remove(null) drops the first null
            // entry if there is one and otherwise changes nothing.
            items.remove(current);
            return trimToThree(items);
        }
    }

    /**
     * Lists of three or more are cut to their first three in a new list; shorter lists are
     * returned as they are.
     */
    private List<ResultItem> trimToThree(List<ResultItem> items) {
        if (items.size() >= 3) {
            List<ResultItem> reduces = new ArrayList<>();
            reduces.add(items.get(0));
            reduces.add(items.get(1));
            reduces.add(items.get(2));
            items = reduces;
        }
        return items;
    }
}
