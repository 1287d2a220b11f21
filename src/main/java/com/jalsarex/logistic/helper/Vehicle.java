/*
 * Immutable pair of vehicle text and a status, both fixed at construction. VehicleFragment filters
 * on the vehicle text and passes an empty status.
 */
package com.jalsarex.logistic.helper;

public class Vehicle {

  private final String vehicle;
  private final String status;

  public Vehicle(String vehicle, String status) {
    this.vehicle = vehicle;
    this.status = status;
  }

  public String getVehicle() {
    return vehicle;
  }

  public String getStatus() {
    return status;
  }

}
