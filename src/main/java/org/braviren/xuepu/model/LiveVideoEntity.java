/*
 * Describes one live session: ids for the session, teacher and course, a name, start and end
 * times, play and playback paths, a viewer count, an image, a group id and two int flags, plus
 * date, hour and path strings. Every member is a field with a getter and setter, and nothing is
 * computed, so each value is exactly what was last set. LiveListInfoModel holds lists of these.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class LiveVideoEntity implements Serializable {
    /**
     * LiveID : 28
     * LiveName : 七月十九 C4D 灯光基础讲解
     * StartTime : 2017-07-19 20:00:00
     * EndTime : 2017-07-19 21:30:00
     * TeacherID : 98
     * CourseID : 31
     * PlayPath :
     * PlayBackPath :
     * PeopleCount : 0
     * ImgUrl :
     * MobGroupID : 195163
     * IsNext : 1
     * IsStart : 0
     */

    private int LiveID;
    private String LiveName;
    /**
     * Start and end are plain text in the date-space-time form of the sample. Nothing here parses
     * or orders them, so comparing two sessions needs parsing first.
     */
    private String StartTime;
    private String EndTime;
    private int TeacherID;
    private int CourseID;
    private String PlayPath;
    private String PlayBackPath;
    private int PeopleCount;
    private String ImgUrl;
    /**
     * A String, unlike the other ids, even though the sample value is all digits.
     */
    private String MobGroupID;
    /**
     * IsNext and IsStart are int flags, 1 and 0 in the sample, and any int is accepted.
     */
    private int IsNext;
    private int IsStart;

    public int getLiveID() {
        return LiveID;
    }

    public void setLiveID(int liveID) {
        LiveID = liveID;
    }

    public String getLiveName() {
        return LiveName;
    }

    public void setLiveName(String liveName) {
        LiveName = liveName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(int teacherID) {
        TeacherID = teacherID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public String getPlayPath() {
        return PlayPath;
    }

    public void setPlayPath(String playPath) {
        PlayPath = playPath;
    }

    public String getPlayBackPath() {
        return PlayBackPath;
    }

    public void setPlayBackPath(String playBackPath) {
        PlayBackPath = playBackPath;
    }

    public int getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        PeopleCount = peopleCount;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getMobGroupID() {
        return MobGroupID;
    }

    public void setMobGroupID(String mobGroupID) {
        MobGroupID = mobGroupID;
    }

    public int getIsNext() {
        return IsNext;
    }

    public void setIsNext(int isNext) {
        IsNext = isNext;
    }

    public int getIsStart() {
        return IsStart;
    }

    public void setIsStart(int isStart) {
        IsStart = isStart;
    }

    /**
     * DateTime and HourTime are not in the sample and are never derived from StartTime here; they
     * hold only what their setters were given.
     */
    private String DateTime;
    private String HourTime;



    /**
     * Independent of PlayPath and PlayBackPath, so setting one leaves the others untouched.
     */
    private String Path;



    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getHourTime() {
        return HourTime;
    }

    public void setHourTime(String hourTime) {
        HourTime = hourTime;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
