/*
 * Checks that StemmingGermaNetObject finds GermaNet word senses and synsets for inflected forms
 * through the Snowball stemmer, and that turning stemming off makes those forms miss.
 */
package org.lorvenia.sir.gn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;
import org.lorvenia.sir.util.Constant;
import org.lorvenia.sir.util.SnowballStemmer;

public class StemmingGermaNetObjectTest {

    @Test
    public void findsWordsByStem() {
        StemmingGermaNetObject gn = new StemmingGermaNetObject(
                new GermaNetObject(Constant.gnXmlPath), new SnowballStemmer());

        // Häuser has no entry of its own; its stem Haus does, giving one noun sense.
        ArrayList houses = gn.getWordSenses("Häuser", 'n');
        assertEquals(1, houses.size());
        assertEquals("Haus", ((WordSense) houses.get(0)).getGrapheme());

        ArrayList banks = gn.getSynsets("Bänke", 'n');
        assertEquals(2, banks.size());
        assertEquals("{ (Bank 1) pos: n }", banks.get(0).toString());
        assertEquals("{ (Bank 2) pos: n }", banks.get(1).toString());

        // With stemming off, Häuser is looked up as written and finds nothing, so null comes back.
        gn.setStemming(false);
        assertNull(gn.getWordSenses("Häuser", 'n'));
    }
}
