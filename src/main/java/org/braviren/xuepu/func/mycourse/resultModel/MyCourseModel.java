/*
 * Holds one page of the user's courses: Msg and Message carry the success flag and its text, and
 * Info holds the page count and this page's course entries. It has only getters and setters;
 * nothing is checked, so any part the reply lacks stays null or zero.
 */
package org.braviren.xuepu.func.mycourse.resultModel;

import java.util.List;

/**
 * One page of the user's courses (course/getMyCourseNew). Field names are the JSON keys, as Gson
 * reads them.
 */
public class MyCourseModel {

    private boolean Msg;
    private String Message;
    /**
     * Null when the reply has no Info, so callers check it before reading the page.
     */
    private InfoBean Info;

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

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        private int TotalPages;
        /**
         * Only this page's entries; null when the reply has no Data.
         */
        private List<DataBean> Data;

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One course entry; Source decides how it opens and Jindu how far it is learnt.
         */
        public static class DataBean {

            private int CourseID;
            private String Name;
            private String Description;
            private String PicUrl;
            /** 0 plays in the app's video player, any other value opens the web course. */
            private int Source;
            /** Progress as a fraction, 0.5 = half learnt. */
            private double Jindu;

            public int getCourseID() {
                return CourseID;
            }

            public void setCourseID(int CourseID) {
                this.CourseID = CourseID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public int getSource() {
                return Source;
            }

            public void setSource(int Source) {
                this.Source = Source;
            }

            /**
             * Multiply by 100 for a percent: 0.25 shows as 25%.
             */
            public double getJindu() {
                return Jindu;
            }

            public void setJindu(double Jindu) {
                this.Jindu = Jindu;
            }
        }
    }
}
