package cn.telvobex.feep.main.adapter;

/**
 * One cell of the work grid: a registered module (id) with its name and icon. Id -1 marks an
 * empty placeholder cell.
 */
public class ExtendModuleMenuInfo {
    private int id;
    private String name;
    private int imageRes;
    private String icon;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleId() {
        return id;
    }

    public void setModuleId(int moduleId) {
        this.id = moduleId;
    }

    public int getMenuId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getResource() {
        return imageRes;
    }

    public int getIconResId() {
        return imageRes;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFlag() {
        return id < 0 ? -1 : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendModuleMenuInfo && ((ExtendModuleMenuInfo) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
