/*
 * Plain holder for one funnel stage: the milestone name, its project count, and two week-on-week
 * change values kept as strings.
 */
package cn.renvetia.model.entity.business;

public class BusinessFunnelVO {
    private String milestoneName; //里程碑名称
    /**
     * As an int this defaults to 0 when never set, unlike the string fields, which default to
     * null.
     */
    private int projectCounts;   //里程碑项目数量
    private String tbWithPre;   //环比上周变化
    private String tbTrend;     //环比趋势

    public String getMilestoneName() {
        return milestoneName;
    }

    public void setMilestoneName(String milestoneName) {
        this.milestoneName = milestoneName;
    }

    public int getProjectCounts() {
        return projectCounts;
    }

    public void setProjectCounts(int projectCounts) {
        this.projectCounts = projectCounts;
    }

    public String getTbWithPre() {
        return tbWithPre;
    }

    public void setTbWithPre(String tbWithPre) {
        this.tbWithPre = tbWithPre;
    }

    public String getTbTrend() {
        return tbTrend;
    }

    public void setTbTrend(String tbTrend) {
        this.tbTrend = tbTrend;
    }
}
