package com.jalvovex.Bassboosterpro.volumebooster.Model;

/**
 * One entry of the preset strip: its name and its five band levels in millibels.
 */
public class Preset_Model {

    String name;
    int one, two, three, foure, five;

    public Preset_Model(String name, int one, int two, int three, int foure, int five) {
        this.name = name;
        this.one = one;
        this.two = two;
        this.three = three;
        this.foure = foure;
        this.five = five;
    }

    public String getName() {
        return name;
    }

    public int getOne() {
        return one;
    }

    public int getTwo() {
        return two;
    }

    public int getThree() {
        return three;
    }

    public int getFoure() {
        return foure;
    }

    public int getFive() {
        return five;
    }
}
