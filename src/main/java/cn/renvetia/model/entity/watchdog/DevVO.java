package cn.renvetia.model.entity.watchdog;

import java.util.List;

public class DevVO {
    private List<ReaderVO> reader;
    private String show_name;

    public List<ReaderVO> getReader() {
        return reader;
    }

    public String getShow_name() {
        return show_name;
    }
}
