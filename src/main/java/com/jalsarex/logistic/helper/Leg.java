/*
 * Plain mutable record of twelve String values. They are set through the full constructor or
 * through individual setters and read back through getters. Nothing is parsed or checked, so
 * times, distances and statuses keep whatever text the caller supplied, null included. toString
 * lists every field for logging.
 */
package com.jalsarex.logistic.helper;

public class Leg {

private String customername;
private String orderno;
private String destination;
private String initialeta;
private String updatedeta;
/**
 * Distances and times are kept as text, so any arithmetic on them must parse them first.
 */
private String leaddistance;
private String actualdistance;
private String distanceshortfalloroversheet;
private String customerentrytime;
private String customerexittime;
private String detentiontime;
private String legstatus;
/**
 * Prints the fields in declaration order, each wrapped in single quotes. For example, a Leg whose
 * orderno was never set prints orderno='null'.
 */
@Override
    public String toString() {
        return "Leg{" +
                "customername='" + customername + '\'' +
                ", orderno='" + orderno + '\'' +
                ", destination='" + destination + '\'' +
                ", initialeta='" + initialeta + '\'' +
                ", updatedeta='" + updatedeta + '\'' +
                ", leaddistance='" + leaddistance + '\'' +
                ", actualdistance='" + actualdistance + '\'' +
                ", distanceshortfalloroversheet='" + distanceshortfalloroversheet + '\'' +
                ", customerentrytime='" + customerentrytime + '\'' +
                ", customerexittime='" + customerexittime + '\'' +
                ", detentiontime='" + detentiontime + '\'' +
                ", legstatus='" + legstatus + '\'' +
                '}';
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public Leg() {
    }

    /**
     * The twelve String arguments are assigned in declaration order. Because they all share one
     * type, swapping two of them still compiles.
     */
    public Leg(String customername, String orderno, String destination, String initialeta, String updatedeta, String leaddistance, String actualdistance, String distanceshortfalloroversheet, String customerentrytime, String customerexittime, String detentiontime, String legstatus) {
        this.customername = customername;
        this.orderno = orderno;
        this.destination = destination;
        this.initialeta = initialeta;
        this.updatedeta = updatedeta;
        this.leaddistance = leaddistance;
        this.actualdistance = actualdistance;
        this.distanceshortfalloroversheet = distanceshortfalloroversheet;
        this.customerentrytime = customerentrytime;
        this.customerexittime = customerexittime;
        this.detentiontime = detentiontime;
        this.legstatus = legstatus;
    }

    /**
     * Each setter replaces a single field with no check, so a Leg built by the full constructor
     * can still be changed afterwards.
     */
    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setInitialeta(String initialeta) {
        this.initialeta = initialeta;
    }

    public void setUpdatedeta(String updatedeta) {
        this.updatedeta = updatedeta;
    }

    public void setLeaddistance(String leaddistance) {
        this.leaddistance = leaddistance;
    }

    public void setActualdistance(String actualdistance) {
        this.actualdistance = actualdistance;
    }

    public void setDistanceshortfalloroversheet(String distanceshortfalloroversheet) {
        this.distanceshortfalloroversheet = distanceshortfalloroversheet;
    }

    public void setCustomerentrytime(String customerentrytime) {
        this.customerentrytime = customerentrytime;
    }

    public void setCustomerexittime(String customerexittime) {
        this.customerexittime = customerexittime;
    }

    public void setDetentiontime(String detentiontime) {
        this.detentiontime = detentiontime;
    }

    public void setLegstatus(String legstatus) {
        this.legstatus = legstatus;
    }

    /**
     * Getters return the stored text exactly as given, null included.
     */
    public String getCustomername() {
        return customername;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getDestination() {
        return destination;
    }

    public String getInitialeta() {
        return initialeta;
    }

    public String getUpdatedeta() {
        return updatedeta;
    }

    public String getLeaddistance() {
        return leaddistance;
    }

    public String getActualdistance() {
        return actualdistance;
    }

    public String getDistanceshortfalloroversheet() {
        return distanceshortfalloroversheet;
    }

    public String getCustomerentrytime() {
        return customerentrytime;
    }

    public String getCustomerexittime() {
        return customerexittime;
    }

    public String getDetentiontime() {
        return detentiontime;
    }

    public String getLegstatus() {
        return legstatus;
    }
}
