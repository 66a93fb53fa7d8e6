// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): a plain value holder for one fix.
package com.baidu.location;

/** One location fix: coordinates and city name. Fields stay 0.0 / null until set. */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
