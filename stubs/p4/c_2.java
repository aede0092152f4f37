package p4;

/** Stand-in for MPAndroidChart's ValueFormatter, under the code's minified name; a = getAxisLabel. */
public class c_2 {
    public String a(float value, n4.a_2 axis) {
        return String.valueOf(value);
    }
}
