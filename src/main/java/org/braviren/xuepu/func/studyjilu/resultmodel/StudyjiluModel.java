/*
 * Holds the Gson-parsed study-record response: a flag, a message and a list of entries. Gson
 * matches JSON keys to field names by default, so the capitalised names must stay as they are to
 * keep matching.
 */
package org.braviren.xuepu.func.studyjilu.resultmodel;

import java.util.List;

public class StudyjiluModel {

    private boolean Msg;
    private String Message;
    /**
     * Info is null when the JSON omits it, so callers must check before iterating.
     */
    private List<InfoBean> Info;

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean Msg) {
        this.Msg = Msg;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * One record entry, pairing an integer shichang value with a date kept as an unparsed string.
     */
    public static class InfoBean {

        /**
         * An absent key leaves this at 0, indistinguishable from an explicit zero.
         */
        private int shichang;
        private String date;

        public int getShichang() {
            return shichang;
        }

        public void setShichang(int shichang) {
            this.shichang = shichang;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
