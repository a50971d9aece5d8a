/*
 * Holds one word sense: its grapheme, sense number, three flags, and links to its synset and to
 * related senses (antonyms, a pertonym, the sense it is a participle of). The part of speech is
 * not stored here but read from and written to the linked synset, so setSynset must come first.
 * Equality, hashing and ordering use only grapheme and sense, and ordering sorts by grapheme, then
 * by sense number.
 */
package org.lorvenia.sir.gn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Represents a word sense in the GermaNet lexicon.
 */
public class WordSense implements Comparable, Serializable
{
//-----------------------------------------------------------------------------------------------

    private String grapheme   = null;
    private int    sense      = 0;
    private boolean artificial = false;
    private boolean properName = false;
    private boolean style      = false;

    private Synset    synset        = null;
    /**
     * Stays null until setAntonyms or the first addAntonym.
     */
    private ArrayList antonyms      = null;
    private WordSense pertonym      = null;
    private WordSense participleOf  = null;

//-----------------------------------------------------------------------------------------------

    public String  getGrapheme(){return grapheme;}

    public void    setGrapheme(String grapheme){this.grapheme = grapheme;}

    public int  getSense() { return sense; }

    public void setSense(int sense) { this.sense = sense; }

    public boolean getArtificial() { return artificial; }

    public void setArtificial(boolean artificial) { this.artificial = artificial; }

    public boolean getProperName() { return properName; }

    public void setProperName(boolean properName) { this.properName = properName; }

    public boolean getStyle() { return style; }

    public void setStyle(boolean style) { this.style = style; }

    public Synset getSynset() { return synset; }

    public void setSynset(Synset synset) { this.synset = synset; }

    public ArrayList getAntonyms() { return antonyms; }

    public void setAntonyms(ArrayList antonyms) { this.antonyms = antonyms; }

    public boolean addAntonym(WordSense antonym)
    {
        // Created on first use; the result of ArrayList.add is always true.
        if (antonyms == null) antonyms = new ArrayList();
        return antonyms.add(antonym);
    }

    public WordSense getPertonym() { return pertonym; }

    public void setPertonym(WordSense pertonym) { this.pertonym = pertonym; }

    public WordSense getParticipleOf(){ return participleOf; }

    public void setParticipleOf(WordSense participleOf) { this.participleOf = participleOf; }
//-----------------------------------------------------------------------------------------------
    public char getPartOfSpeech() { return synset.getPartOfSpeech(); }

    /**
     * Writes to the shared synset, which changes the part of speech returned by every word sense
     * linked to that synset.
     */
    public void setPartOfSpeech(char pos) { synset.setPartOfSpeech(pos); }
//-----------------------------------------------------------------------------------------------
    public boolean equals(Object word)
    {
        // The argument must be a WordSense and grapheme must be set, because the cast and the
        // equals call are unchecked.
        return grapheme.equals(((WordSense) word).getGrapheme()) &&
               sense == ((WordSense) word).getSense();
    }

    /**
     * Built from the same two fields as equals, so equal senses hash alike.
     */
    public int hashCode() { return Objects.hash(grapheme, sense); }
//-----------------------------------------------------------------------------------------------
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        // Example: grapheme "Haus", sense 2 and a proper name give "(Haus 2 *proper_name)".
        buf.append("("+grapheme+" "+sense);

        if (artificial) buf.append(" *artificial");

        if (properName) buf.append(" *proper_name");

        if (style) buf.append(" *style");

        buf.append(")");

        return buf.toString();
    }
//-----------------------------------------------------------------------------------------------
    public int compareTo(Object o)
    {
        WordSense other = (WordSense) o;

        int comp = getGrapheme().compareTo(other.getGrapheme());

        // Equal graphemes fall back to the sense difference: "Bank" 1 against "Bank" 2 gives 1 - 2
        // = -1.
        if (comp == 0) comp = getSense() - other.getSense();

        return comp;
    }
//-----------------------------------------------------------------------------------------------
    private void printInfo()
    {
        ArrayList antos = null;

        System.out.println("WordSense info:");
        System.out.println("toString() " + toString());
        System.out.println("getGrapheme() " + getGrapheme());
        System.out.println("getSense() " + getSense());
        System.out.println("getArtificial() " + getArtificial());
        System.out.println("getProperName() " + getProperName());
        System.out.println("getStyle() " + getStyle());
        System.out.println("getSynset() " + getSynset());
        System.out.println("getAntonym()");
        antos = getAntonyms();
        // Antonyms are listed only when the list has been created.
        if (antos != null)
        {
            for (int i=0; i<antos.size(); i++)
            {
                System.out.println(" - " + antos.get(i).toString());
            }
        }
        System.out.println("getPertonym() " + getPertonym());
        System.out.println("getParticipleOf() " + getParticipleOf() + "\n");
    }
//-----------------------------------------------------------------------------------------------
}// end of WordSense
