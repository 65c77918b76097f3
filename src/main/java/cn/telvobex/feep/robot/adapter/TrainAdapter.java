/*
 * Renders a list of TrainInfo rows with departure and arrival times and stations, total duration,
 * train number and up to three price labels. Each row hides its bottom divider when it is the last
 * one. The price views are cleared before filling so recycled rows carry no old prices.
 */
package cn.telvobex.feep.robot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.model.KeyValue;
import cn.telvobex.feep.robot.model.TrainInfo;

import com.renvetia.parksonline.R;

import java.util.List;

public class TrainAdapter extends RecyclerView.Adapter<TrainAdapter.TrainItemViewHolder> {

    /**
     * Stored by reference; a null list gives zero rows and makes bindTrain return early.
     */
    private List<TrainInfo> trains;


    public TrainAdapter(List<TrainInfo> trains){
        this.trains = trains;
    }

    @Override
    public TrainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrainHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(TrainItemViewHolder holder, int position) {
        bindTrain(holder,position);
    }

    @Override
    public int getItemCount() {
        return MiscUtils.isCollectionEmpty(trains)? 0:trains.size();
    }

    class TrainItemViewHolder extends RecyclerView.ViewHolder {

        private TextView startTime;
        private TextView endTime;
        private TextView startStation;
        private TextView endStation;
        private TextView allTime;
        private TextView trainNo;
        private TextView lowerPrices;
        private TextView secondaryPrices;
        private TextView superPrices;
        private View line;


        TrainItemViewHolder(View itemView) {
            super(itemView);
            startTime = (TextView) itemView.findViewById(R.id.start_time);
            endTime = (TextView) itemView.findViewById(R.id.end_time);
            startStation = (TextView) itemView.findViewById(R.id.start_station);
            endStation = (TextView) itemView.findViewById(R.id.end_station);
            allTime = (TextView) itemView.findViewById(R.id.all_time);
            trainNo = (TextView) itemView.findViewById(R.id.train_no);
            lowerPrices = (TextView) itemView.findViewById(R.id.lower_prices);
            secondaryPrices = (TextView) itemView.findViewById(R.id.secondary_prices);
            superPrices = (TextView) itemView.findViewById(R.id.super_prices);
            line = itemView.findViewById(R.id.robot_item_line);
        }

    }

    public TrainItemViewHolder createTrainHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.robot_train_item_layout, parent,false);
        return new TrainItemViewHolder(v);
    }

    public void bindTrain(TrainItemViewHolder holder, int position) {
        if (trains == null) {
            return;
        }
        TrainInfo train = trains.get(position);
        if (train != null) {
            holder.startTime.setText(train.startTime);
            holder.endTime.setText(train.endTime);
            holder.startStation.setText(train.startStation);
            holder.endStation.setText(train.endStation);
            holder.allTime.setText(train.allTime);
            holder.trainNo.setText(train.trainNo);
            // Example: with four trains, positions 0 to 2 show the divider and position 3 hides
            // it; both branches are set because the holder may be recycled.
            if(trains.size() == position + 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // A null or empty prices list leaves all three price views empty after the clearing
            // below.
            List<KeyValue> prices = train.prices;
            // Clearing first matters when a row that showed three prices is recycled for a train
            // with fewer, since the unused views would otherwise keep the old prices.
            holder.lowerPrices.setText("");
            holder.secondaryPrices.setText("");
            holder.superPrices.setText("");
            if(!MiscUtils.isCollectionEmpty(prices)) {
                int i = 0;
                // the first three price entries fill the three price views in order
                for(KeyValue priceItem : prices) {
                    // Example: an entry with key K and value 553 is shown as K￥553元.
                    String priceText = priceItem.key + "￥" + priceItem.value + "元";
                    if(i == 0){
                        holder.lowerPrices.setText(priceText);
                    } else if(i == 1) {
                        holder.secondaryPrices.setText(priceText);
                    } else if(i == 2) {
                        holder.superPrices.setText(priceText);
                    }
                    // The counter keeps rising past 2, so a fourth or later entry matches no
                    // branch and is not shown.
                    i++;
                }
            }
        }
    }
}
