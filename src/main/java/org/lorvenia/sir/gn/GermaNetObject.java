package org.lorvenia.sir.gn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

/**
 * GermaNet loaded from its XML files. Per part of speech, a TreeMap goes from the word-sense key
 * "<word>.<pos>.<synset number>" to the WordSense, and a HashMap from the synset id to the Synset.
 */
public class GermaNetObject {

    // word senses by key.
    protected TreeMap nounsWos;
    protected TreeMap verbsWos;
    protected TreeMap adjesWos;
    // synsets by id.
    protected HashMap nounsSyn;
    protected HashMap verbsSyn;
    protected HashMap adjesSyn;

    /**
     * Initializes new GermaNetObject object with empty maps.
     */
    public GermaNetObject() {
        nounsWos = new TreeMap();
        verbsWos = new TreeMap();
        adjesWos = new TreeMap();
        nounsSyn = new HashMap();
        verbsSyn = new HashMap();
        adjesSyn = new HashMap();
    }

    /**
     * Loads GermaNet from the given directory: the synsets of every nomen*.xml, verben*.xml and
     * adj*.xml file first, then the relations of gn_relations.xml between them.
     *
     * @param gnXmlPath Directory of the GermaNet XML files.
     */
    public GermaNetObject(String gnXmlPath) {
        this();

        // A missing directory loads no synsets, and the relations file below reports it.
        File[] files = new File(gnXmlPath).listFiles();
        if (files == null)
            files = new File[0];
        // In name order, so that a later lexUnit with the same key always wins the same way.
        Arrays.sort(files);

        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            if (name.endsWith(".xml")) {
                if (name.startsWith("nomen"))
                    parse(files[i], new SynsetHandler(nounsWos, nounsSyn));
                if (name.startsWith("verben"))
                    parse(files[i], new SynsetHandler(verbsWos, verbsSyn));
                if (name.startsWith("adj"))
                    parse(files[i], new SynsetHandler(adjesWos, adjesSyn));
            }
        }

        parse(new File(gnXmlPath, "gn_relations.xml"),
              new RelationsHandler(nounsWos, nounsSyn, verbsWos, verbsSyn, adjesWos, adjesSyn));
    }

    /**
     * The parser is not namespace-aware, so RelationsHandler gets "xlink:from" with its prefix. A
     * file that can't be read or parsed is reported, and loading goes on.
     */
    private void parse(File file, DefaultHandler handler) {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(file, handler);
        } catch (Exception e) {
            System.err.println(getClass().getName() + ".parse(): Cannot load " + file + ": " + e);
        }
    }

    // word-sense map of a part of speech ({'n', 'v', 'a'}), or null.
    private TreeMap wordSensesMap(char pos) {
        switch (pos) {
            case 'n':
                return nounsWos;
            case 'v':
                return verbsWos;
            case 'a':
                return adjesWos;
        }
        return null;
    }

    /**
     * The word senses of a word, in key order: the keys from "<word>." up to "<word>/", since '/'
     * follows '.'. Empty for an unknown part of speech.
     */
    private Collection wordSensesOf(String word, char pos) {
        TreeMap wos = wordSensesMap(pos);
        if (wos == null)
            return new ArrayList();

        String lower = word.toLowerCase(Locale.GERMAN);
        return wos.subMap(lower + ".", lower + "/").values();
    }

    /**
     * Returns the words of a part of speech: the word part of each word-sense key.
     *
     * @param pos Part of speech ({'n', 'v', 'a'}).
     *
     * @return Set of lowercased words; empty for any other pos.
     */
    protected HashSet wordSensesKeySet(char pos) {
        HashSet words = new HashSet();
        TreeMap wos = wordSensesMap(pos);

        if (wos != null) {
            Iterator keyI = wos.keySet().iterator();
            while (keyI.hasNext()) {
                String key = (String) keyI.next();
                words.add(key.substring(0, key.indexOf('.')));
            }
        }

        return words;
    }

    /**
     * Gets word senses from GermaNet by word and part of speech.
     *
     * @param word Word.
     * @param pos Part of speech ({'n', 'v', 'a'}).
     *
     * @return Word sense array list, or null when there is none.
     */
    public ArrayList getWordSenses(String word, char pos) {
        ArrayList wosAL = new ArrayList(wordSensesOf(word, pos));

        if (wosAL.size() > 0)
            return wosAL;

        return null;
    }

    /**
     * Gets the word sense of a word with the given sense number.
     *
     * @param word Word.
     * @param pos Part of speech ({'n', 'v', 'a'}).
     * @param n Sense number.
     *
     * @return Word sense, or null when there is none.
     */
    public WordSense getWordSense(String word, char pos, int n) {
        Iterator wosI = wordSensesOf(word, pos).iterator();
        while (wosI.hasNext()) {
            WordSense ws = (WordSense) wosI.next();
            if (ws.getSense() == n)
                return ws;
        }

        return null;
    }
}
