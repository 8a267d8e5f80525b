package com.valmelia.housekeeping.merchant.bean;

/**
 * A city of the bundled city.json. letter is the initial of its group, used by the letter index.
 */
public class City {
    private String letter;
    private String name;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
