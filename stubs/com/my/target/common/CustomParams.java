/* Stand-in for the myTarget SDK (not the real SDK): the targeting values of one ad request, the
 * user's age and gender. */
package com.my.target.common;

public final class CustomParams {
    private int age;
    private int gender = -1;

    /** The user's age; 0 when unknown. */
    public void setAge(int age) {
        this.age = age;
    }

    /** The user's gender: 1 or 2, or -1 when unknown. */
    public void setGender(int gender) {
        this.gender = gender;
    }
}
