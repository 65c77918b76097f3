package cn.telvobex.feep.collaboration.model;

public class Collaboration {
    public String id;
    public String title;
    public String isChangeIdea;
    private String option;

    public void setOption(String option) {
        this.option = option;
    }

    public String getOption() {
        return option;
    }
}
