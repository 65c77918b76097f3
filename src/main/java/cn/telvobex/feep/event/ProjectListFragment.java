package cn.telvobex.feep.event;

public class ProjectListFragment {
    public String avatarUrl;
}
