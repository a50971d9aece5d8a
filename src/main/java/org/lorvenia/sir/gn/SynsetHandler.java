/*
 * Parses lexicon XML with SAX and fills two maps that the caller supplies: synset id to Synset,
 * and a key derived from each lexical unit's id to its WordSense. startElement creates a Synset
 * for every synset element and a WordSense for each lexUnit whose id has at least three
 * dot-separated parts. endElement links the pending word sense to the current synset, drops
 * synsets for which getWordSenses() still returns null, and takes the grapheme from orthForm text.
 * characters collects text into a shared buffer that getText empties at the end of elements that
 * carry text. The two-argument constructor must be used, because startElement and endElement write
 * into both maps.
 */
package org.lorvenia.sir.gn;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SynsetHandler extends DefaultHandler
{
    /**
     * Text gathered since getText last returned a value; null when nothing is pending.
     */
    private StringBuffer textBuffer = null;
    /**
     * Keyed by idKeyByAttrs; a later lexUnit with the same key replaces the earlier entry.
     */
    private TreeMap idWosMap;
    /**
     * Keyed by the synset id attribute; an entry is removed again when its synset ends without
     * word senses.
     */
    private HashMap idSynMap;

    /**
     * Word sense of the open lexUnit; null outside a lexUnit or when its id had fewer than three
     * parts.
     */
    private WordSense wordSense;
    private Synset synset;

    private String charKey;
    private String idKey;
    /**
     * Id of the latest lexUnit, kept only for the log message when no word sense was built.
     */
    private String id;
    /**
     * Id of the open synset, needed in endElement to remove it from idSynMap.
     */
    private String synsetId;

//----------------------------------------------------------------------------------------
    public SynsetHandler(){}
//----------------------------------------------------------------------------------------
    public SynsetHandler(TreeMap idWosMap, HashMap idSynMap)
    {
        // References are stored, so entries added during parsing appear in the caller's own maps.
        this.idWosMap = idWosMap;
        this.idSynMap = idSynMap;
    }
//-----------------------------------------------------------------------------------------------
// terminates a piece character data
//-----------------------------------------------------------------------------------------------
    private String getText()
        throws SAXException
    {
        if (textBuffer == null) return null;
        else
        {
            // Returns null when the buffer is whitespace only, and the buffer is kept in that
            // case; the leftover whitespace is prepended to the next text and removed again by
            // trim.
            String string = textBuffer.toString().trim();
            if (string.equals("")) return null;
            else
            {
                textBuffer = null;
                return string;
            }
        }
    }
//-----------------------------------------------------------------------------------------------
// the key is built from the dot-separated id: the third part (the grapheme, stripped of a
// trailing sense number and lower-cased) followed by the first two parts
// --> <grapheme>.<id part 0>.<id part 1>
// for discrimination
//-----------------------------------------------------------------------------------------------
    private String idKeyByAttrs(Attributes attrs)
    {
        // The dot is escaped because split takes a regex. Example: id "a.b.Haus2" with sense "2"
        // gives tokens a, b, Haus2, then grapheme "Haus", then "haus", so the key is "haus.a.b".
        String[] tokens = attrs.getValue("id").split("\\.");
        String senseAttrVal = attrs.getValue("sense");

        // With fewer than three parts there is no grapheme, and the null result makes startElement
        // skip the word sense.
        if (tokens.length > 2)
        {
            String grapheme = tokens[2];

          // strip the sense number if the grapheme ends with it

            if (grapheme.regionMatches(grapheme.length() - senseAttrVal.length(),
                                       senseAttrVal, 0, senseAttrVal.length()))
            {
                grapheme = grapheme.substring(0, grapheme.length() - senseAttrVal.length());
            }

            grapheme = grapheme.toLowerCase(Locale.GERMAN);

            return grapheme + "." + tokens[0] + "." + tokens[1];
        }
        else return null;
    }
//-----------------------------------------------------------------------------------------------
    // indication that parsing starts
//-----------------------------------------------------------------------------------------------
    public void startDocument() throws SAXException {}
//-----------------------------------------------------------------------------------------------
    // indication that parsing fnished
//-----------------------------------------------------------------------------------------------
    public void endDocument() throws SAXException {}
//-----------------------------------------------------------------------------------------------
//     reading a new element return qName = attribute is there is no explicit namespace
//-----------------------------------------------------------------------------------------------
    public void startElement(String namespaceURI, String sName, String qName, Attributes attrs)
      throws SAXException
    {
        if (qName.equals("synset"))
        {
            synset = new Synset();
            synsetId = attrs.getValue("id");
            // The part of speech is the first character of the synset id.
            synset.setPartOfSpeech(synsetId.charAt(0));
            // The synset is registered at its start, so it is in the map while its lexUnits are
            // read.
            idSynMap.put(synsetId, synset);
        }

        if (qName.equals("lexUnit"))
        {
            id = attrs.getValue("id");

            String idKey = idKeyByAttrs(attrs);

            if (idKey != null) // id has a grapheme part
            {
                wordSense = new WordSense();
                // The object is put into the map before its fields are set; the map holds the same
                // instance, so the later setters still reach it.
                idWosMap.put(idKey, wordSense);

                wordSense.setSense(Integer.parseInt(attrs.getValue("sense")));
                // All four attributes must be present; each flag is true only for the exact value
                // "ja".
                wordSense.setArtificial(attrs.getValue("artificial").equals("ja"));
                wordSense.setProperName(attrs.getValue("Eigenname").equals("ja"));
                wordSense.setStyle(attrs.getValue("stilMarkierung").equals("ja"));
            }
        }
    }
//-----------------------------------------------------------------------------------------------
    // reading the end of an element
//-----------------------------------------------------------------------------------------------
    public void endElement(String namespaceURI, String sName, String qName) throws SAXException
    {
        if (qName.equals("synset"))
        {
            // A synset whose word-sense list was never filled is taken back out of idSynMap.
            if (synset.getWordSenses() == null)
            {
                idSynMap.remove(synsetId);
                System.out.println(getClass().getName()+".endElement(): "+
                                   "Removing synset (id "+synsetId+") without word sense.");
            }
            synset = null;
        }

        if (qName.equals("lexUnit"))
        {
            if (wordSense!=null)
            {
                // Links both ways; this needs the lexUnit to be nested in a synset so that synset
                // is non-null.
                synset.addWordSense(wordSense);
                wordSense.setSynset(synset);
                // Reset so that orthForm text after the lexUnit ends is not applied to it.
                wordSense = null;
            }
            else
            {
                System.out.println(getClass().getName()+
                                   ".endElement(): Ignoring word sense (id "+id+") that is null.");
            }
        }

        if (qName.equals("orthForm"))
        {
            String text = getText();
            // If a lexUnit holds several orthForm elements, the last one sets the grapheme.
            if (text != null && wordSense != null) 
                wordSense.setGrapheme(text);
        }
        // Text of these elements is read and dropped so it cannot be prepended to a later
        // orthForm.
        if (qName.equals("paraphrase")||qName.equals("attribution")||(qName.equals("text")||qName.equals("frame")))
            getText();
    }
//-----------------------------------------------------------------------------------------------
    // reading character data
//-----------------------------------------------------------------------------------------------
    public void characters(char[] buf,int offset,int len) throws SAXException
    {
        String s = new String(buf,offset,len);

        // SAX may deliver one text run in several calls, so the pieces are appended.
        if (textBuffer == null) textBuffer = new StringBuffer(s);
        else textBuffer.append(s);
    }
//-----------------------------------------------------------------------------------------------
    // reading a processing instruction
//-----------------------------------------------------------------------------------------------
    public void processingInstruction(java.lang.String target, java.lang.String data)
        throws org.xml.sax.SAXException{}
//-----------------------------------------------------------------------------------------------
} // end of SynsetHandler
