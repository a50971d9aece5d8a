/*
 * Checks the stemmer on one word and on a list, where the result maps each input word to its stem.
 */
package org.lorvenia.sir.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class SnowballStemmerTest {

    @Test
    public void stemsOneWordAndAList() {
        SnowballStemmer stemmer = new SnowballStemmer();

        assertEquals("Haus", stemmer.stem("Häuser"));

        // Two forms with the same stem stay two entries, because the map is keyed by the input
        // word.
        HashMap stems = stemmer.stem(new ArrayList(Arrays.asList("Bänke", "Banken")));
        assertEquals(2, stems.size());
        assertEquals("Bank", stems.get("Bänke"));
        assertEquals("Bank", stems.get("Banken"));
    }
}
