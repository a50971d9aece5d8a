package org.lorvenia.sir.gn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * GermaNet synset
 */

public class Synset implements Comparable, Serializable {

    /**
     * Every list stays null until its first add or set. The getters then return null, not an empty
     * list, so callers must check for null.
     */
    private ArrayList wordSenses = null;
    private ArrayList hyperonyms = null;
    private ArrayList hyponyms = null;
    private ArrayList holonyms = null;
    private ArrayList meronyms = null;
    private ArrayList entailments = null;
    private ArrayList causations = null;
    private ArrayList associations = null;

    /**
     * Stays '?' until setPartOfSpeech is called.
     */
    private char pos = '?';

    public Synset() {
        super();
    }

    /**
     * gets array of WordSenses
     *
     * @return array of WordSenses
     */
    public ArrayList getWordSenses() {
        return wordSenses;
    }

    /**
     * sets array of WordSenses
     *
     * @param wordSenses array of WordSenses
     */
    public void setWordSenses(ArrayList wordSenses) {
        // The given list is stored by reference, not copied.
        this.wordSenses = wordSenses;
    }

    /**
     * adds WordSense to set
     *
     * @param word word sense to add
     * @return true if successful
     */
    public boolean addWordSense(WordSense word) {
        // The list is created on first use. Duplicates are not filtered, so the method returns
        // true on every add.
        if (wordSenses == null) {
            wordSenses = new ArrayList();
        }
        return wordSenses.add(word);
    }

    /**
     * Gets array of hyperonyms.
     *
     * @return array of Hyperonyms (generics).
     */
    public ArrayList getHyperonyms() {
        return hyperonyms;
    }

    /**
     * Sets array of hyperonyms.
     *
     * @param hyperonyms Array of Hyperonyms (generics).
     */
    public void setHyperonyms(ArrayList hyperonyms) {
        this.hyperonyms = hyperonyms;
    }

    /**
     * Adds hyperonym to set.
     *
     * @param hyperonym Synset object as hyperonymic.
     *
     * @return true if successful.
     */
    public boolean addHyperonym(Synset hyperonym) {
        if (hyperonyms == null) {
            hyperonyms = new ArrayList();
        }
        return hyperonyms.add(hyperonym);
    }

    /**
     * Gets array of hyponyms.
     *
     * @return Array of hyponyms (specialisations).
     */
    public ArrayList getHyponyms() {
        return hyponyms;
    }

    /**
     * Sets array of hyponyms.
     *
     * @param hyponyms Array of hyponyms.
     */
    public void setHyponyms(ArrayList hyponyms) {
        this.hyponyms = hyponyms;
    }

    /**
     * Adds hyponym to set.
     *
     * @param hyponym Synset object as hyponymic.
     *
     * @return true if successful.
     */
    public boolean addHyponym(Synset hyponym) {
        if (hyponyms == null) {
            hyponyms = new ArrayList();
        }
        return hyponyms.add(hyponym);
    }

    /**
     * Gets array of holonyms (genetive).
     *
     * @return Array of holonyms.
     */
    public ArrayList getHolonyms() {
        return holonyms;
    }

    /**
     * Sets array of holonyms (genetive).
     *
     * @param holonyms Array of genetive synsets.
     */
    public void setHolonyms(ArrayList holonyms) {
        this.holonyms = holonyms;
    }

    /**
     * Adds holonym (genetive synset) to array.
     *
     * @param holonym Holonymic synset.
     *
     * @return true if successful.
     */
    public boolean addHolonym(Synset holonym) {
        if (holonyms == null) {
            holonyms = new ArrayList();
        }
        return holonyms.add(holonym);
    }

    /**
     * Gets array of meronyms (dative).
     *
     * @return Array of dative synsets.
     */
    public ArrayList getMeronyms() {
        return meronyms;
    }

    /**
     * Sets array of meronyms (dative).
     *
     * @param meronyms Array of meronymic (dative) synsets.
     */
    public void setMeronyms(ArrayList meronyms) {
        this.meronyms = meronyms;
    }

    /**
     * Adds meronym (dative synset) to its array.
     *
     * @param meronym Meronymic synset.
     *
     * @return true if successful.
     */
    public boolean addMeronym(Synset meronym) {
        if (meronyms == null) {
            meronyms = new ArrayList();
        }
        return meronyms.add(meronym);
    }

    /**
     * Gets array of entailments (special verb relations).
     *
     * @return Array of entailments (synsets).
     */
    public ArrayList getEntailments() {
        return entailments;
    }

    /**
     * Sets array of entailments (synsets).
     *
     * @param entailments Array of entailmental synsets.
     */
    public void setEntailments(ArrayList entailments) {
        this.entailments = entailments;
    }

    /**
     * Adds entailment to its array.
     *
     * @param entailment Entailmental synset.
     *
     * @return true if successful.
     */
    public boolean addEntailment(Synset entailment) {
        if (entailments == null) {
            entailments = new ArrayList();
        }
        return entailments.add(entailment);
    }

    /**
     * Gets array of causations (verbal synsets).
     *
     * @return Array of causations (verbal synsets).
     */
    public ArrayList getCausations() {
        return causations;
    }

    /**
     * Sets array of causations.
     *
     * @param causations Array of causational synsets.
     */
    public void setCausations(ArrayList causations) {
        this.causations = causations;
    }

    /**
     * Adds causation to its array.
     *
     * @param causation Causational synset.
     *
     * @return true if successful.
     */
    public boolean addCausation(Synset causation) {
        if (causations == null) {
            causations = new ArrayList();
        }
        return causations.add(causation);
    }

    /**
     * Gets array of associations (verbal).
     *
     * @return array of associated synsets.
     */
    public ArrayList getAssociations() {
        return associations;
    }

    /**
     * Sets array of associations.
     *
     * @param associations Array of associative synsets.
     */
    public void setAssociations(ArrayList associations) {
        this.associations = associations;
    }

    /**
     * Adds association to its array.
     *
     * @param association Associative synset.
     *
     * @return true if successful.
     */
    public boolean addAssociation(Synset association) {
        if (associations == null) {
            associations = new ArrayList();
        }
        return associations.add(association);
    }

    /**
     * Gets part of speech of synset;
     *
     * @return Part of speecf; value may be one of <ul><li>'n' - nouns.
     *                                                 <li>'v' - verbs.
     *                                                 <li>'a' - adjectives.
     *                                                 <li>'?' - undefined.</ul>
     */
    public char getPartOfSpeech() {
        return pos;
    }

    /**
     * Sets part of speech (char).
     *
     * @param pos char Part of speech. One of {'n', 'v', 'a', '?'}
     */
    public void setPartOfSpeech(char pos) {
        this.pos = pos;
    }

    /**
     * compare Synsets by their sets of word senses
     *
     * @param arg Synset to compare with
     * @return true if both synsets contain the same word senses
     */
    public boolean equals(Object arg) {
        // Equality compares the word senses as sets, ignoring order, duplicates, relations and
        // pos. The argument must be a Synset, or the cast throws. Both word-sense lists must be
        // non-null, because HashSet cannot be built from null.
        Synset argSyn = (Synset) arg;

        HashSet space = new HashSet(wordSenses);
        HashSet argSpace = new HashSet(argSyn.wordSenses);

        return space.equals(argSpace);
    }

    /**
     * Hash code of the set of word senses, matching equals.
     */
    public int hashCode() {
        return wordSenses == null ? 0 : new HashSet(wordSenses).hashCode();
    }

    /**
     * Returns null, not a string, when there are no word senses.
     */
    public String toString() {
        StringBuffer retValue = new StringBuffer();
        retValue.append("{");

        if (wordSenses != null) {
            for (int i = 0; i < wordSenses.size(); i++)
                retValue.append(" " +
                                wordSenses.get(i));
        } else {
            System.out.println(getClass().getName() + ".toString(): Null word senses.");
            return null;
        }

        retValue.append(" pos: " + getPartOfSpeech() + " }");

        return retValue.toString();
    }

    // helper routine for toXString().
    private String getStringBySynsetArray(ArrayList synsets) {
        StringBuffer sb = new StringBuffer();
        ArrayList wordSensesAL = new ArrayList();

        // A null list gives "". Every synset in a non-null list must have word senses, because
        // addAll(null) throws.
        if (synsets != null) {
            // create wordsenses array.
            for (int i = 0; i < synsets.size(); i++)
                wordSensesAL.addAll(((Synset) synsets.get(i)).getWordSenses());

            for (int i = 0; i < wordSensesAL.size(); i++)
                sb.append(((WordSense) wordSensesAL.get(i)).getGrapheme() + " ");
        }

        return sb.toString();
    }

    public String toLexemeString() {
        StringBuffer sb = new StringBuffer();

        // Requires word senses to be set, or this throws.
        ArrayList wordSenses = getWordSenses();
        for (int i = 0; i < wordSenses.size(); i++)
            sb.append(((WordSense) wordSenses.get(i)).getGrapheme() + " ");

        return sb.toString().trim();
    }

    public String toHyperonymsString() {
        // Trimming removes the trailing space left after the last grapheme.
        return getStringBySynsetArray(getHyperonyms()).trim();
    }

    public String toHyponymsString() {
        return getStringBySynsetArray(getHyponyms()).trim();
    }

    public String toHolonymsString() {
        return getStringBySynsetArray(getHolonyms()).trim();
    }

    public String toMeronymsString() {
        return getStringBySynsetArray(getMeronyms()).trim();
    }

    public String toEntailmentsString() {
        return getStringBySynsetArray(getEntailments()).trim();
    }

    public String toCausationsString() {
        return getStringBySynsetArray(getCausations()).trim();
    }

    public String toAssociationsString() {
        return getStringBySynsetArray(getAssociations()).trim();
    }

    /**
     * Compares two Synsets.
     *
     * Compare fisrt word sense to determine relative order one synset
     * to another.
     *
     * @param o Synset object.
     *
     * @return int Number representing difference between synsets.
     * Greater than 0 value means this Synset is greater than \<o>,
     * zero means Synset is identical to \<o> and less than 0 value means
     * Synset is less than \<o>.
     */
    public int compareTo(Object o) {
        // first of all compare its word senses arrays.
        ArrayList thisWordSenses = getWordSenses();
        // Orders by the first word sense only, so both synsets need at least one. A result of 0
        // only means the first senses compare equal; it does not imply equals().
        ArrayList thatWordSenses = ((Synset) o).getWordSenses();

        return ((WordSense) thisWordSenses.get(0)).compareTo(thatWordSenses.get(0));
    }

    /**
     * Prints synset info to standart output.
     */
    public void printInfo() {
        // Each related synset is printed with toString, so one without word senses appears as
        // "null".
        System.out.println("Synset info:");

        System.out.println("Word senses:");
        ArrayList wordSenses = getWordSenses();
        if (wordSenses != null)
            for (int i = 0; i < wordSenses.size(); i++)
                System.out.println(" - " +
                                   wordSenses.get(i).toString());

        System.out.println("Part of speech: " + getPartOfSpeech());

        System.out.println("Hyperonyms:");
        ArrayList hyperonyms = getHyperonyms();
        if (hyperonyms != null)
            for (int i = 0; i < hyperonyms.size(); i++)
                System.out.println(" - " +
                                   hyperonyms.get(i).toString());

        System.out.println("Hyponyms:");
        ArrayList hyponyms = getHyponyms();
        if (hyponyms != null)
            for (int i = 0; i < hyponyms.size(); i++)
                System.out.println(" - " +
                                   hyponyms.get(i).toString());

        System.out.println("Holonyms:");
        ArrayList holonyms = getHolonyms();
        if (holonyms != null)
            for (int i = 0; i < holonyms.size(); i++)
                System.out.println(" - " +
                                   holonyms.get(i).toString());

        System.out.println("Meronyms:");
        ArrayList meronyms = getMeronyms();
        if (meronyms != null)
            for (int i = 0; i < meronyms.size(); i++)
                System.out.println(" - " +
                                   meronyms.get(i).toString());

        System.out.println("Entailments:");
        ArrayList entailments = getEntailments();
        if (entailments != null)
            for (int i = 0; i < entailments.size(); i++)
                System.out.println(" - " +
                                   entailments.get(i).toString());

        System.out.println("Causations:");
        ArrayList causations = getCausations();
        if (causations != null)
            for (int i = 0; i < causations.size(); i++)
                System.out.println(" - " +
                                   causations.get(i).toString());

        System.out.println("Associations:");
        ArrayList associations = getAssociations();
        if (associations != null)
            for (int i = 0; i < associations.size(); i++)
                System.out.println(" - " +
                                   associations.get(i).toString());
    }
}
