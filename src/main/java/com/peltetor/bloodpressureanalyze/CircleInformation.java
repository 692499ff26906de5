package com.peltetor.bloodpressureanalyze;

public class CircleInformation {
    public float startAngle;
    public float sweep;

    public CircleInformation(float startAngle, float sweep) {
        this.startAngle = startAngle;
        this.sweep = sweep;
    }
}
