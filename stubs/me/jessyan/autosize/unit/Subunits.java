// Stand-in for AndroidAutoSize's Subunits (the unit kinds; the code names NONE).
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
