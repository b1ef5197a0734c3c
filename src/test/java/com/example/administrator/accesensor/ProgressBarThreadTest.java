/*
 * Steps ProgressBarThread.SetLevel through levels 1 to 20 and checks the private static tick wait
 * and the MainActivity.foodAdd that each call sets.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarThreadTest {
    @Test
    public void eachLevelShortensTheWaitAndLowersFoodAdd() {
        // Wait per tick and foodAdd for levels 1 to 20, set in order as the game does.
        int[] waits = {98, 96, 94, 92, 90, 88, 86, 84, 82, 80, 78, 76, 74, 72, 70, 60, 58, 56, 60, 45};
        int[] foodAdds = {7, 7, 7, 7, 6, 6, 6, 6, 6, 5, 5, 5, 5, 5, 4, 3, 3, 2, 2, 2};
        for (int level = 1; level <= 20; level++) {
            ProgressBarThread.SetLevel(level);
            // waitTime is private, so it is read through reflection.
            assertEquals(waits[level - 1], (int) ReflectionHelpers.getStaticField(ProgressBarThread.class, "waitTime"));
            assertEquals(foodAdds[level - 1], MainActivity.foodAdd);
        }
        // Level 1 is set again at the end because both values are static and outlive this test.
        ProgressBarThread.SetLevel(1);
        assertEquals(7, MainActivity.foodAdd);
    }
}
