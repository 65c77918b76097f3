/*
 * Shows a run of daily forecasts as rows, each with wind, temperature range, weather text,
 * weekday, a relative date label and an icon picked from the day and night codes. Layout params
 * are reset to the inflated defaults on every bind. They are then replaced for the first and last
 * positions, giving those rows a 1-pixel right or left margin.
 */
package cn.telvobex.feep.robot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.model.ResultItem;
import cn.telvobex.feep.robot.util.WeatherIconHelper;

import com.renvetia.parksonline.R;

import java.util.List;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.WeatherItemViewHolder> {

    private Context context;
    /**
     * Stored by reference; null gives zero rows.
     */
    private List<ResultItem> weathers;

    @Override
    public WeatherItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWeatherHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(WeatherItemViewHolder holder, int position) {
        bindWeather(holder,position);
    }

    @Override
    public int getItemCount() {
        return weathers == null ? 0 : weathers.size();
    }

    public WeatherAdapter(Context context, List<ResultItem> weathers) {
        this.context = context;
        this.weathers = weathers;
    }

    class WeatherItemViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView wind;
        TextView tempRange;
        TextView weather;
        TextView week;
        ImageView icon;
        LinearLayout layout;
        /**
         * Captured once from the inflated layout so each bind can restore it after an edge row has
         * replaced it with margin params.
         */
        ViewGroup.LayoutParams defaultParams;

        WeatherItemViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            defaultParams = layout.getLayoutParams();
            date = (TextView) itemView.findViewById(R.id.weather_date);
            wind = (TextView) itemView.findViewById(R.id.weather_wind);
            tempRange = (TextView) itemView.findViewById(R.id.temp_range);
            weather = (TextView) itemView.findViewById(R.id.weather);
            week = (TextView) itemView.findViewById(R.id.weather_week);
            icon = (ImageView) itemView.findViewById(R.id.weather_type);
        }

    }

    public WeatherItemViewHolder createWeatherHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.robot_weather_item, parent, false);
        return new WeatherItemViewHolder(view);
    }

    public void bindWeather(WeatherItemViewHolder holder, int position) {
        ResultItem weather = weathers.get(position);
        if (weather != null) {
            holder.wind.setText(weather.wind);
            holder.tempRange.setText(weather.tempRange);
            holder.weather.setText(weather.weather);
            // The raw date string feeds both the weekday label and, after parsing, the relative
            // date label.
            holder.week.setText(DateFormatter.formatWeekday(context,weather.date));
            String dateText = DateFormatter.formatRelative(context,DateFormatter.parseDate(weather.date));
            // When the relative text is empty, the date view is cleared.
            if (!TextUtils.isEmpty(dateText)) {
                holder.date.setText(dateText);
            } else {
                holder.date.setText("");
            }
            // The icon resource comes from WeatherIconHelper using both the day and night codes,
            // with weather_0 passed as the placeholder drawable.
            ImageLoader.loadUrlWithPlaceholder(context,holder.icon,WeatherIconHelper.getInstance().getIconResId(weather.dayCode,weather.nightCode),R.drawable.weather_0);
            // Needed because the holder may have been an edge row before recycling; without it,
            // middle rows would inherit a stray 1-pixel margin.
            holder.layout.setLayoutParams(holder.defaultParams);
            if(position == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 1;
                holder.layout.setLayoutParams(params);
            }
            // With a single forecast, position 0 is also the last, so this second assignment wins
            // and the row ends with only a left margin of 1.
            if(position == weathers.size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 1;
                holder.layout.setLayoutParams(params);
            }
        }

    }
}
