package cn.renvetia.model.entity.watchdog;

public class ReaderVO {
    private String reader_sn;
    private String reader_mac;
    private int dev_type;
    private String ekey;
    private int privilege;
    private int open_type;
    private int verified;
    private String start_date;
    private String end_date;
    private int use_count;

    public String getReader_sn() {
        return reader_sn;
    }

    public String getReader_mac() {
        return reader_mac;
    }

    public int getDev_type() {
        return dev_type;
    }

    public String getEkey() {
        return ekey;
    }

    public int getPrivilege() {
        return privilege;
    }

    public int getOpen_type() {
        return open_type;
    }

    public int getVerified() {
        return verified;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getUse_count() {
        return use_count;
    }
}
