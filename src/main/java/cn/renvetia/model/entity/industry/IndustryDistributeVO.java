package cn.renvetia.model.entity.industry;

public class IndustryDistributeVO {
    private String total;
    private String name;
    private String outputUnit;
    private String output;

    public String getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }

    public String getOutputUnit() {
        return outputUnit;
    }

    public String getOutput() {
        return output;
    }
}
