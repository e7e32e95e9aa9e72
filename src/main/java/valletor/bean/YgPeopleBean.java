/*
 * Holds an id string, a time value with a flag saying whether it was set, and builds a numbered
 * label list whose length depends on the id.
 */
package valletor.bean;

import java.util.ArrayList;
import java.util.List;

public class YgPeopleBean {
    private String id; //区分邀享赚参与人列表是横向滚动还是静态显示
    private long otime = 1018246;
    private boolean isAlreadySetTime = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getOtime() {
        return otime;
    }

    public void setOtime(long otime) {
        this.otime = otime;
    }

    public boolean isAlreadySetTime() {
        return isAlreadySetTime;
    }

    public void setAlreadySetTime(boolean alreadySetTime) {
        isAlreadySetTime = alreadySetTime;
    }

    /**
     * Parses id as an int, so a null or non-numeric id throws NumberFormatException. For example,
     * id "4" gives ["1".."6"] and id "2" gives ["1","2","3"]. A new list is built on each call.
     */
    public List<String> getList(){
        List<String> list = new ArrayList<>();
        // id >= 3 时显示 6 项，否则显示 3 项
        int count = Integer.parseInt(getId()) >= 3 ? 6 : 3;
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i+1));
        }
        return list;
    }


}
