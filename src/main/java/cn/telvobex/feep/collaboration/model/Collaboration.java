package cn.telvobex.feep.collaboration.model;

public class Collaboration {
    public String title;
    public String isChangeIdea;
    private String option;

    public void setOption(String option) {
        this.option = option;
    }
}
