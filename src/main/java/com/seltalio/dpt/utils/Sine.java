/*
 * Sine easing curves where t/d is progress, b the start value and c the change; each returns b at
 * t=0 and b+c at t=d, and easeInOut gives b+c/2 at t=d/2.
 */
package com.seltalio.dpt.utils;

public class Sine {
    public Sine() {
    }

    public static float easeIn(float t, float b, float c, float d) {

        return -c * (float) Math.cos(t / d * (Math.PI / 2)) + c + b;
    }

    public static float easeOut(float t, float b, float c, float d) {

        return c * (float) Math.sin(t / d * (Math.PI / 2)) + b;
    }

    public static float easeInOut(float t, float b, float c, float d) {
        return -c / 2.0F * ((float) Math.cos(Math.PI * (double) t / (double) d) - 1.0F) + b;
    }
}
