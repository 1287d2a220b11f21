/*
 * Plain mutable record of seven String values, filled by the seven-argument constructor or by
 * setters and read back through getters. No value is validated or converted.
 */
package com.jalsarex.logistic.helper;

public class Order {

  private String vehicle;
  /**
   * tripStatus and tripMainStatus are separate values with their own accessors. The constructor
   * takes tripStatus before destination and transporterName, and takes tripMainStatus last.
   */
  private String tripId, tripStarttime , tripStatus , destination, transporterName, tripMainStatus;

  /**
   * Leaves all seven fields null.
   */
  public Order() {
  }

  public Order(String vehicle, String tripId, String tripStarttime, String tripStatus, String destination, String transporterName, String tripMainStatus) {
    this.vehicle = vehicle;
    this.tripId = tripId;
    this.tripStarttime = tripStarttime;
    this.tripStatus = tripStatus;
    this.destination = destination;
    this.transporterName = transporterName;
    this.tripMainStatus = tripMainStatus;
  }

  public String getVehicle() {
    return vehicle;
  }

  public void setVehicle(String vehicle) {
    this.vehicle = vehicle;
  }

  public String getTransporterName() {
    return transporterName;
  }

  public void setTransporterName(String transporterName) {
    this.transporterName = transporterName;
  }

  public String getTripId() {
    return tripId;
  }

  public void setTripId(String tripId) {
    this.tripId = tripId;
  }

  public String getTripStarttime() {
    return tripStarttime;
  }

  public void setTripStarttime(String tripStarttime) {
    this.tripStarttime = tripStarttime;
  }

  public String getTripStatus() {
    return tripStatus;
  }

  public String getTripMainStatus() {
    return tripMainStatus;
  }

  public void setTripStatus(String tripStatus) {
    this.tripStatus = tripStatus;
  }

  public void setTripMainStatus(String tripMainStatus) {
    this.tripMainStatus = tripMainStatus;
  }

  public String getDestination() {
    return destination;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

}
