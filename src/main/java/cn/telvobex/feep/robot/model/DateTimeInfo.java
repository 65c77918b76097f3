/*
 * Date and time data fields; the Gson annotations map the dotted JSON keys onto the date and time
 * fields.
 */
package cn.telvobex.feep.robot.model;

import com.google.gson.annotations.SerializedName;

public class DateTimeInfo {

    @SerializedName("datetime.date")
    public String date;

    @SerializedName("datetime.time")
    public String time;

    public String zone;
    public String raw;
    public String createFlag;
    public String confirmFlag;
}
