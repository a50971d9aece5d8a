package org.lorvenia.sir.gn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.lorvenia.sir.util.Stemmer;

/**
 * GermaNetObject view that looks words up by stem. Each map goes from a lowercased stem to the
 * original word keys that produce it.
 */
public class StemmingGermaNetObject extends GermaNetObject {

    // use (stem) or not.
    private Stemmer stemmer;
    private boolean doStem;

    // links analized words with words.
    private HashMap nounsWords;
    private HashMap verbsWords;
    private HashMap adjesWords;


    /**
     * Initializes new GermaNetObject object with given GermaNet objects maps.
     *
     * @param object GermaNetObject object for initialization.
     */
    public StemmingGermaNetObject(GermaNetObject object) {
        // The parent's maps are shared, not rebuilt.
        nounsWos = object.nounsWos;
        verbsWos = object.verbsWos;
        adjesWos = object.adjesWos;
        nounsSyn = object.nounsSyn;
        verbsSyn = object.verbsSyn;
        adjesSyn = object.adjesSyn;

        // This constructor leaves both the stemmer and the stem maps null. setStemmer must be
        // called before any lookup.
        doStem = true;
    }

    /**
     * Initializes new GermaNetObject object with given object and stemmer.
     *
     * @param object GermaNetObject object for initialization.
     * @param stemmer Stemmer object for initialization.
     */
    public StemmingGermaNetObject(GermaNetObject object, Stemmer stemmer) {
        // The maps must be copied first, because setStemmer reads wordSensesKeySet to build the
        // stem maps.
        this(object);

        setStemmer(stemmer);
        doStem = true;
    }

    /**
     * Returns stemmer.
     *
     * @return stemmer.
     */
    public Stemmer getStemmer() {
        return stemmer;
    }

    /**
     * Sets stemming.
     *
     * @param doStem use stemming flag.
     */
    public void setStemming(boolean doStem) {
        this.doStem = doStem;
    }

    /**
     * Returns flag of stemming using.
     *
     * @return true if stemming is used.
     */
    public boolean getStemming() {
        return doStem;
    }

    /**
     * Groups words by lowercased stem. If "Häuser" and "Haus" both stem to "haus", the result is
     * "haus" -> [Häuser, Haus]. The order within a list follows HashSet iteration, so it is
     * unspecified.
     */
    private HashMap wordsMap(HashSet words, Stemmer stemmer) {
        ArrayList wordsList = new ArrayList(words);
        // return value.
        HashMap wmap = new HashMap();

        // stem all words;
        HashMap wordStemsMap = stemmer.stem(wordsList);

        // Only words present in the stemmer's result get indexed.
        HashSet keys = new HashSet(wordStemsMap.keySet());
        Iterator wordI = keys.iterator();
        while (wordI.hasNext()) {
            // for every word.
            String word = (String) wordI.next();
            String stemmedWord = (String) wordStemsMap.get(word);
            // Lookups lowercase the query with the same German locale, so the keys must be built
            // the same way.
            String stemmedKey = stemmedWord.toLowerCase(Locale.GERMAN);

            ArrayList ww = null;
            if (wmap.containsKey(stemmedKey)) {
                // stemmedWord already exists as key.
                ww = (ArrayList) wmap.get(stemmedKey);
            } else {
                // create and add new key.
                ww = new ArrayList();
            }
            // add word.
            ww.add(word);
            wmap.put(stemmedKey, ww);
        }

        return wmap;
    }

    /**
     * Replacing the stemmer rebuilds all three stem maps over every word-sense key. A change of
     * stemmer must go through here to keep the maps consistent.
     */
    public void setStemmer(Stemmer stemmer) {
        this.stemmer = stemmer;

        // create maps of wors that leads to unique stemmed word.
        nounsWords = wordsMap(new HashSet(wordSensesKeySet('n')), stemmer);
        verbsWords = wordsMap(new HashSet(wordSensesKeySet('v')), stemmer);
        adjesWords = wordsMap(new HashSet(wordSensesKeySet('a')), stemmer);
    }

    public String getStemmerName() {
        return stemmer.getClass().getName();
    }

    /**
     * Gets word sense from GermaNet by word, part of speech and level (n).
     *
     * @param word Word.
     * @param pos Part of speech ({'n', 'v', 'a'}).
     * @param n Hyperonymic level.
     *
     * @return Word sense array list.
     */
    public ArrayList getWordSenses(String word, char pos, int n) {
        // use or not stemming.
        if (doStem)
            word = stemmer.stem(word);

        // exception for lowercase string for first character of word.
        String lower = word.toLowerCase(Locale.GERMAN);

        // return value.
        ArrayList wosAL = new ArrayList();
        // lookup for words arrayList.
        ArrayList wordsAL = new ArrayList();

        // what part of speech.
        switch (pos) {
            // The map keys are always stems. With stemming off, the query must already be the
            // stemmed form to match. An unknown pos matches no case.
            case 'n': {
                // nouns.
                if (nounsWords.get(lower) != null)
                    wordsAL.addAll((ArrayList) nounsWords.get(lower));
                break;
            }
            case 'v': {
                // verbs.
                if (verbsWords.get(lower) != null)
                    wordsAL.addAll((ArrayList) verbsWords.get(lower));
                break;
            }
            case 'a': {
                // adjectives.
                if (adjesWords.get(lower) != null)
                    wordsAL.addAll((ArrayList) adjesWords.get(lower));
                break;
            }
        }
        // Returns null when no word shares the stem. Returns an empty list when words match but
        // none has a sense at level n.
        if (wordsAL.size() > 0) {
            // search for every word with superclass method.
            for (int i = 0; i < wordsAL.size(); i++) {
                // word senses from superclass.
                WordSense ws = super.getWordSense((String) wordsAL.get(i), pos, n);
                if (ws != null)
                    wosAL.add(ws);
            }

            return wosAL;
        }

        return null;
    }

    public ArrayList getWordSenses(String word, char pos) {
        if (doStem)
            word = stemmer.stem(word);

        // exception for lowercase string for first character of word.
        String lower = word.toLowerCase(Locale.GERMAN);

        // return value.
        ArrayList wosAL = new ArrayList();
        // lookup for words arrayList.
        ArrayList wordsAL = new ArrayList();

        // what part of speech.
        switch (pos) {
            case 'n': {
                // nouns.
                if (nounsWords.get(lower) != null)
                    wordsAL.addAll((ArrayList) nounsWords.get(lower));
                break;
            }
            case 'v': {
                // verbs.
                if (verbsWords.get(lower) != null)
                    wordsAL.addAll((ArrayList) verbsWords.get(lower));
                break;
            }
            case 'a': {
                // adjectives.
                if (adjesWords.get(lower) != null)
                    wordsAL.addAll((ArrayList) adjesWords.get(lower));
                break;
            }
        }
        // The same null-versus-empty rule applies here. Senses from several original words are
        // concatenated.
        if (wordsAL.size() > 0) {
            // search for every word with superclass method.
            for (int i = 0; i < wordsAL.size(); i++) {
                // word senses from superclass.
                ArrayList wos = super.getWordSenses((String) wordsAL.get(i),
                        pos);

                if (wos != null)
                    wosAL.addAll(wos);
            }

            return wosAL;
        }

        return null;
    }

    /**
     * A null from the word-sense lookup is passed through as null, not as an empty list.
     */
    public ArrayList getSynsets(String word, char pos) {
        // find only word senses.
        ArrayList wosAL = getWordSenses(word, pos);
        // conversion result.
        ArrayList synsetsAL = new ArrayList();

        if (wosAL != null) {
            // we have word senses.
            for (int i = 0; i < wosAL.size(); i++)
                synsetsAL.add(((WordSense) wosAL.get(i)).getSynset());

            return synsetsAL;
        }

        return null;
    }

    /**
     * Each part of speech stems the word again. The result is null, not empty, when none of them
     * matches.
     */
    public ArrayList getWordSenses(String word) {
        // return value.
        ArrayList wosAL = new ArrayList();
        // temporary.
        ArrayList tempAL = null;

        // search in nouns.
        tempAL = getWordSenses(word, 'n');
        if (tempAL != null)
            wosAL.addAll(tempAL);
        // search in verbs.
        tempAL = getWordSenses(word, 'v');
        if (tempAL != null)
            wosAL.addAll(tempAL);
        // search in adjectives.
        tempAL = getWordSenses(word, 'a');
        if (tempAL != null)
            wosAL.addAll(tempAL);

        if (wosAL.size() > 0)
            return wosAL;
        else
            return null;
    }

    /**
     * There is one entry per word sense, so a synset shared by several senses appears several
     * times.
     */
    public ArrayList getSynsets(String word) {
        // find only word senses.
        ArrayList wosAL = getWordSenses(word);
        // conversion result.
        ArrayList synsetsAL = new ArrayList();

        if (wosAL != null) {
            // we have word senses.
            for (int i = 0; i < wosAL.size(); i++)
                synsetsAL.add(((WordSense) wosAL.get(i)).getSynset());

            return synsetsAL;
        }

        return null;
    }

    // prints the words map to standard output.
    private void printWordsMap(HashMap wmap) {
        // Prints each stem and its words, in unspecified order.
        HashSet keys = new HashSet(wmap.keySet());
        ArrayList ww = new ArrayList();

        // per key.
        Iterator wordI = keys.iterator();
        while (wordI.hasNext()) {
            String word = (String) wordI.next();
            System.out.print(word + " -> ");
            ww = (ArrayList) wmap.get(word);
            for (int i = 0; i < ww.size(); i++)
                System.out.print(ww.get(i) + " ");
            System.out.println();
        }
    }

    /**
     * Scans every key but prints only the entry whose key equals word.
     */
    private void printWordsMapsCorrelation(HashMap wmap, String word) {
        HashSet keys = new HashSet(wmap.keySet());
        ArrayList ww = new ArrayList();

        // per key.
        Iterator wordI = keys.iterator();
        while (wordI.hasNext()) {
            String word1 = (String) wordI.next();
            if (word1.equals(word)) {
                System.out.print(word1 + " -> ");
                ww = (ArrayList) wmap.get(word1);
                for (int i = 0; i < ww.size(); i++)
                    System.out.print(ww.get(i) + " ");
                System.out.println();
            }
        }
    }
}
