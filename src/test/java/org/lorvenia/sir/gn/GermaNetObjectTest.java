/*
 * Tests GermaNetObject in two ways: against the GermaNet files at Constant.gnXmlPath, loaded once
 * for all tests, and against a tiny set of files written to a temporary folder. The tests check
 * lookup by word and sense number and the linking of conceptual and lexical relations from both
 * ends. They also check that separately built word senses and synsets match loaded ones in hash
 * sets, and that synsets without usable word senses, and relations to unknown ids, are dropped.
 */
package org.lorvenia.sir.gn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lorvenia.sir.util.Constant;

public class GermaNetObjectTest {

    /**
     * Shared by all tests because loading full GermaNet happens only once in load(); the tests
     * only read from it.
     */
    private static GermaNetObject gn;

    /**
     * Each test gets a fresh directory, removed afterwards, where the small-GermaNet test writes
     * its XML files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void load() {
        gn = new GermaNetObject(Constant.gnXmlPath);
    }

    @Test
    public void loadsAndLooksUpWordSensesBySenseNumber() {
        // The word is lowercased for the key lookup, and the senses come back in key order, here
        // the one in synset n.4 before the one in n.5.
        ArrayList banks = gn.getWordSenses("Bank", 'n');

        assertEquals(2, banks.size());
        WordSense bank1 = (WordSense) banks.get(0);
        WordSense bank2 = (WordSense) banks.get(1);
        assertEquals("(Bank 1)", bank1.toString());
        assertEquals("(Bank 2)", bank2.toString());
        // assertSame, not assertEquals: the word sense must hold the very Synset object stored in
        // nounsSyn under its id.
        assertSame(gn.nounsSyn.get("n.4"), bank1.getSynset());
        assertSame(gn.nounsSyn.get("n.5"), bank2.getSynset());
        assertSame(bank2, gn.getWordSense("Bank", 'n', 2));

        // An unknown word and an unknown part of speech both give null, not an empty list.
        assertNull(gn.getWordSenses("Auto", 'n'));
        assertNull(gn.getWordSenses("Bank", 'x'));
    }

    @Test
    public void linksConceptualAndLexicalRelations() {
        Synset haus = gn.getWordSense("Haus", 'n', 1).getSynset();
        Synset gebaeude = gn.getWordSense("Gebäude", 'n', 1).getSynset();
        // The hyperonymy relation is checked from both ends, so each synset must hold the other in
        // the matching list.
        assertSame(gebaeude, haus.getHyperonyms().get(0));
        assertSame(haus, gebaeude.getHyponyms().get(0));
        assertEquals("Tür", haus.toMeronymsString());

        WordSense schnell = gn.getWordSense("schnell", 'a', 1);
        WordSense langsam = gn.getWordSense("langsam", 'a', 1);
        // Antonymy links word senses, not synsets, and is expected on both of them.
        assertSame(langsam, schnell.getAntonyms().get(0));
        assertSame(schnell, langsam.getAntonyms().get(0));

        WordSense laufen = gn.getWordSense("laufen", 'v', 1);
        // participleOf points from the adjective sense to the verb sense only; the verb itself has
        // none.
        assertSame(laufen, gn.getWordSense("laufend", 'a', 1).getParticipleOf());
        assertNull(laufen.getParticipleOf());
    }

    @Test
    public void equalWordSensesAndSynsetsHashAlike() {
        // Only grapheme and sense are set here, yet these objects must be found in HashSets of the
        // loaded ones, so equality and hashing go by these values, not by object identity.
        WordSense bank = new WordSense();
        bank.setGrapheme("Bank");
        bank.setSense(1);
        Synset synset = new Synset();
        synset.addWordSense(bank);
        WordSense loaded = gn.getWordSense("Bank", 'n', 1);

        assertTrue(new HashSet(List.of(loaded)).contains(bank));
        assertTrue(new HashSet(List.of(loaded.getSynset())).contains(synset));
    }

    @Test
    public void dropsEmptySynsetsAndPassesOverRelationsToUnknownIds() throws Exception {
        // %1$s is the synset number and %2$s the word, so format(unit, 1, "Haus") gives the id
        // "n.1.Haus1" with orthForm Haus.
        String unit = "<lexUnit id=\"n.%1$s.%2$s1\" sense=\"1\" artificial=\"nein\" Eigenname=\"nein\""
                      + " stilMarkierung=\"nein\"><orthForm>%2$s</orthForm></lexUnit>";
        // Synset n.2 has no lexUnit and n.4 has one without an orthForm; both must be missing from
        // nounsSyn after loading.
        Files.writeString(folder.newFile("nomen.xml").toPath(), "<synsets>"
                          + "<synset id=\"n.1\">" + String.format(unit, 1, "Haus") + "</synset>"
                          + "<synset id=\"n.2\"></synset>"
                          + "<synset id=\"n.3\">" + String.format(unit, 3, "Hausboot") + "</synset>"
                          + "<synset id=\"n.4\"><lexUnit id=\"l.4\" sense=\"1\"/></synset>"
                          + "</synsets>");
        // The first two arcs point to n.9 and n.9.Boot1, which the nomen file never defines; the
        // third links n.3 to n.1.
        Files.writeString(folder.newFile("gn_relations.xml").toPath(), "<relations>"
                          + "<con_rel name=\"hyperonymy\" dir=\"one\"><arc xlink:from=\"n.1\" xlink:to=\"n.9\"/></con_rel>"
                          + "<lex_rel name=\"antonymy\" dir=\"both\"><arc xlink:from=\"n.1.Haus1\" xlink:to=\"n.9.Boot1\"/></lex_rel>"
                          + "<con_rel name=\"hyperonymy\" dir=\"one\"><arc xlink:from=\"n.3\" xlink:to=\"n.1\"/></con_rel>"
                          + "</relations>");

        // Only nomen.xml and gn_relations.xml exist here, so only one synset file is parsed before
        // the relations.
        GermaNetObject small = new GermaNetObject(folder.getRoot().getPath());

        assertTrue(small.nounsSyn.containsKey("n.1"));
        assertFalse(small.nounsSyn.containsKey("n.2"));
        assertFalse(small.nounsSyn.containsKey("n.4"));
        assertEquals(1, small.getWordSenses("Haus", 'n').size());
        WordSense haus = small.getWordSense("Haus", 'n', 1);
        // The antonym arc to an unknown id leaves Haus with no antonyms (null, not empty), and
        // loading still reaches the third arc.
        assertNull(haus.getAntonyms());
        // The hyperonymy arc from n.3 to n.1 must also fill in n.1's hyponyms with Hausboot.
        assertEquals("Hausboot", haus.getSynset().toHyponymsString());
    }
}
