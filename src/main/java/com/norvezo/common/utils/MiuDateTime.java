/*
 * Holds a date and time as separate nullable parts and converts them to a GregorianCalendar when
 * year, month and day are all valid. Years below 100 read as 2000 plus the value, and equals and
 * hashCode both use that adjusted getter, so a stored year of 24 equals one of 2024. Setters
 * range-check their input, but the constructors store values unchecked, so a bad year, month or
 * day from a constructor shows up only as a null from toGregorianCalendar.
 */
package com.norvezo.common.utils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

public class MiuDateTime implements Serializable {

    // fields

    private Integer year;
    private Month month;
    private Integer day;
    private Integer hour;
    private Integer minute;

    /**
     * Unlike the other fields these start at 0 rather than null, so the no-argument and
     * month-and-day constructors leave them at 0.
     */
    private Integer second = 0;
    private Integer weekDay = 0;

    public MiuDateTime(){

    }

    public MiuDateTime(Integer year, Month month, Integer day, Integer hour, Integer minute,
            Integer second, Integer weekDay){
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.weekDay = weekDay;
    }

    /**
     * weekDay keeps its default of 0.
     */
    public MiuDateTime(Integer year, Month month, Integer day, Integer hour, Integer minute,
            Integer second){
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * Year stays null, so toGregorianCalendar returns null until a year is set.
     */
    public MiuDateTime(Month month, Integer day){
        this.month = month;
        this.day = day;
    }

    @Override
    public MiuDateTime clone(){
        // weekDay is not copied and becomes 0, but equals ignores it, so the copy still equals
        // this object.
        return new MiuDateTime(year, month, day, hour, minute, second);
    }

    // getters and setters

    public Integer getYear(){
        if(year == null)
            return null;

        // Example: a stored 24 reads back as 2024, while 100 and above come back unchanged.
        if(year < 100)
            return year + 2000;

        return year;
    }

    public Integer getMinute(){
        return minute;
    }

    public Integer getSecond(){
        return second;
    }

    public Integer getDay(){
        return day;
    }

    public Month getMonth() {
        return month;
    }

    public Integer getHour(){
        return hour;
    }

    /**
     * Checks the raw value, so any year from 0 to 2099 is accepted; an out-of-range value throws
     * IllegalArgumentException and the old year stays.
     */
    public void setYear(Integer year){
        if(year == null)
            this.year = null;
        else {
            checkYear(year);
            this.year = year;
        }
    }

    public void setMonth(Month month){
        this.month = month;
    }

    /**
     * The check throws before the assignment, so a bad day leaves the field unchanged; setMinute
     * and setSecond work the same way.
     */
    public void setDay(Integer day){
        if(day == null)
            this.day = null;
        else{
            checkDay(day);
        }
        this.day = day;
    }

    public void setMinute(Integer minute){
        if(minute == null)
            this.minute = null;
        else{
            checkMinute(minute);
        }
        this.minute = minute;
    }

    public void setSecond(Integer second){
        if(second == null)
            this.second = null;
        else {
            checkSecond(second);
        }
        this.second = second;
    }

    // methods

    private boolean isDateValid(){
        // A null year or day makes the check throw NullPointerException on unboxing, which the
        // catch turns into false just as it does for an out-of-range value.
        try {
            checkYear(year);
            checkMonth(month);
            checkDay(day);
        } catch (Exception ignore) {
            return false;
        }
        return true;
    }

    public static GregorianCalendar getCalendar(){
        // Util, not SQL
        GregorianCalendar calendar = new GregorianCalendar();
        // Clearing ZONE_OFFSET leaves that field unset, so the calendar does not treat it as an
        // explicitly set value when it recomputes.
        calendar.clear(Calendar.ZONE_OFFSET);
        return calendar;
    }

    public GregorianCalendar toGregorianCalendar(){

        if (!isDateValid()) {
            return null;
        }

        GregorianCalendar calendar = getCalendar();

        // Day is only checked against 1 to 31, so an impossible date such as day 31 of a 30-day
        // month rolls into the next month on the default lenient calendar.
        calendar.set(getYear(), monthToInt(), getDay());
        // Missing time parts default to 0, so a date-only value maps to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, getHour() != null ? getHour() : 0);
        calendar.set(Calendar.MINUTE, getMinute() != null ? getMinute() : 0);
        calendar.set(Calendar.SECOND, getSecond() != null ? getSecond() : 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    private int monthToInt() {
        return getMonth().getCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof MiuDateTime)){
            return false;
        }

        if(obj == this){
            return true;
        }

        MiuDateTime rhs = (MiuDateTime)obj;

        // Each part goes through the null-aware compare, so two values that both lack an hour
        // still match.
        return compareYear(rhs.getYear())
                && compareMonth(rhs.getMonth())
                && compareDay(rhs.getDay())
                && compareHour(rhs.getHour())
                && compareMinute(rhs.getMinute())
                && CompareSecond(rhs.getSecond());

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; weekDay takes no part.
        return Objects.hash(getYear(), getMonth(), getDay(), getHour(), getMinute(), getSecond());
    }

    private boolean CompareSecond(Integer second) {

        return compare(second, this.getSecond());
    }

    /**
     * we move this equals method to its own function in order to handle the null object as well.
     * @param lhs
     * @param rhs
     */
    private <T> boolean compare(T lhs, T rhs){

        // When only lhs is null, lhs.equals throws NullPointerException, which the catch maps to
        // false; when only rhs is null, equals itself returns false.
        if(lhs == null && rhs == null){
            return true;
        }

        try{
            return lhs.equals(rhs);
        }
        catch(Exception ex){
            return false;
        }
    }


    private boolean compareYear(Integer year) {

        return compare(year, this.getYear());
    }

    private boolean compareMonth(Month month) {

        return compare(month, this.getMonth());
    }

    private boolean compareDay(Integer day) {

        return compare(day, this.getDay());
    }

    private boolean compareHour(Integer hour) {

        return compare(hour, this.getHour());
    }

    private boolean compareMinute(Integer minute) {

        return compare(minute, this.getMinute());
    }


    private void checkYear(Integer year) throws IllegalArgumentException {
        if(year < 0 || year > 2099) {
            throw new IllegalArgumentException("year must be between 0 and 2099!");
        }
    }

    /**
     * Only null is rejected; any Month constant passes.
     */
    private void checkMonth(Month month) throws IllegalArgumentException {
        if(month == null) {
            throw new IllegalArgumentException("Month must be between define, or equal to zero!");
        }
    }

    private void checkDay(Integer day) throws IllegalArgumentException {
        if(day < 1 || day > 31) {
            throw new IllegalArgumentException("day must be between 1 and 31!");
        }
    }

    private void checkMinute(Integer minute) throws IllegalArgumentException {
        if(minute < 0 || minute > 59) {
            throw new IllegalArgumentException("minute must be between 0 and 59!");
        }
    }

    private void checkSecond(Integer second) throws IllegalArgumentException {
        if(second < 0 || second > 59) {
            throw new IllegalArgumentException("second must be between 0 and 59!");
        }
    }
}
