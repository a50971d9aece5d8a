/*
 * Links already-loaded WordSense and Synset objects by reading relation elements from an XML
 * stream through SAX callbacks. The caller supplies six lookup maps, a word sense map and a synset
 * map for each part of speech, and the handler changes only the objects it finds in them.
 * startElement stores a relation's kind and direction and each arc's endpoints in shared fields.
 * endElement then picks a map by each endpoint's first character and adds the relation. These
 * fields are never reset, so each closing tag uses whatever the latest openings stored.
 */
package org.lorvenia.sir.gn;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

import org.lorvenia.sir.util.Constant;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RelationsHandler extends DefaultHandler {

    // helper.
    private StringBuffer textBuffer = null;
    // word sense and synset lookup maps.
    private TreeMap idWosNoMap;
    /**
     * Synset maps are searched with the raw arc id, while the TreeMap word sense maps are searched
     * with the key built by idKeyByString.
     */
    private HashMap idSynNoMap;
    private TreeMap idWosVeMap;
    private HashMap idSynVeMap;
    private TreeMap idWosAdMap;
    private HashMap idSynAdMap;
    // relations.
    private String kind;
    private String dir;
    private String sense;
    /**
     * The first character of from and to ('n', 'v' or 'a') selects the map to search; any other
     * character finds nothing.
     */
    private String from;
    private String to;


    /**
     * Leaves all six maps null, so endElement would fail on the first lex_rel or con_rel; parsing
     * needs the map constructor.
     */
    public RelationsHandler() {
        super();
    }

    /**
     * Keeps the caller's maps, so the objects reached through them are changed in place during
     * parsing.
     */
    public RelationsHandler(TreeMap idWosNoMap, HashMap idSynNoMap,
                            TreeMap idWosVeMap, HashMap idSynVeMap,
                            TreeMap idWosAdMap, HashMap idSynAdMap) {
        this.idWosNoMap = idWosNoMap;
        this.idSynNoMap = idSynNoMap;
        this.idWosVeMap = idWosVeMap;
        this.idSynVeMap = idSynVeMap;
        this.idWosAdMap = idWosAdMap;
        this.idSynAdMap = idSynAdMap;
    }

    /**
     * Returns the trimmed collected text and empties the buffer, or null when nothing or only
     * whitespace has arrived; in the whitespace case the buffer is kept and later text is appended
     * to it.
     */
    private String getText() throws SAXException {
        String textString = null;

        if (textBuffer == null)
            return null;
        else {
            textString = textBuffer.toString().trim();

            if (textString.equals(""))
                return null;
            else {
                textBuffer = null;
                return textString;
            }
        }
    }

    // builds the word sense key "<lowercased grapheme without trailing digit>.<first>.<second>".
    private String idKeyByString(String idString) {
        // Needs at least three dot-separated tokens and a non-empty third one, because its last
        // character is read before the length test. Example: "a.b.Wort1" gives the tokens a, b and
        // Wort1; the trailing 1 is dropped and the rest lowercased, giving "wort.a.b". A
        // one-character grapheme such as "7" keeps its digit.
        String[] tokens = idString.split("\\.");
        String grapheme = tokens[2];

        if (Character.isDigit(grapheme.charAt(grapheme.length() - 1)) &&
            grapheme.length() > 1) {
            grapheme = grapheme.substring(0, grapheme.length() - 1);
        }
        grapheme = grapheme.toLowerCase(Locale.GERMAN);

        StringBuffer idKey = new StringBuffer();
        idKey.append(grapheme);
        idKey.append(".");
        idKey.append(tokens[0]);
        idKey.append(".");
        idKey.append(tokens[1]);

        return idKey.toString();
    }

    // SAX callback routines.
    public void startDocument() throws SAXException {
    }

    public void endDocument() throws SAXException {
    }

    public void startElement(String namespaceURI, String localName, String qName,
                             Attributes attrs) throws SAXException {
        // lex_rel and con_rel record only kind and direction; the endpoints come from the start of
        // an arc element.
        if (qName.equals("lex_rel")) {
            kind = attrs.getValue("name");
            dir = attrs.getValue("dir");
            sense = attrs.getValue("sense");
        }
        if (qName.equals("con_rel")) {
            kind = attrs.getValue("name");
            dir = attrs.getValue("dir");
        }
        if (qName.equals("arc")) {
            from = attrs.getValue("xlink:from");
            to = attrs.getValue("xlink:to");
        }
    }

    public void endElement(String namespaceURI, String localName,
                           String qName) throws SAXException {
        if (qName.equals("lex_rel")) {
            // Ids that differ only in grapheme case or a trailing digit resolve to the same word
            // sense key.
            String fromKey = idKeyByString(from);
            String toKey = idKeyByString(to);

            WordSense wordSenseFrom = null;
            WordSense wordSenseTo = null;
            if (from.charAt(0) == 'n') {
                wordSenseFrom = (WordSense) idWosNoMap.get(fromKey);
            }
            if (from.charAt(0) == 'v') {
                wordSenseFrom = (WordSense) idWosVeMap.get(fromKey);
            }
            if (from.charAt(0) == 'a') {
                wordSenseFrom = (WordSense) idWosAdMap.get(fromKey);
            }
            if (to.charAt(0) == 'n') {
                wordSenseTo = (WordSense) idWosNoMap.get(toKey);
            }
            if (to.charAt(0) == 'v') {
                wordSenseTo = (WordSense) idWosVeMap.get(toKey);
            }
            if (to.charAt(0) == 'a') {
                wordSenseTo = (WordSense) idWosAdMap.get(toKey);
            }

            // Both ends must resolve, or the relation is reported on standard error and dropped.
            // Kinds other than the three listed add nothing.
            if ((wordSenseFrom != null) && (wordSenseTo != null)) {
                // from -> to
                if (kind.equals("antonymy")) {
                    wordSenseFrom.addAntonym(wordSenseTo);
                }
                if (kind.equals("pertonymy")) {
                    wordSenseFrom.setPertonym(wordSenseTo);
                }
                if (kind.equals("participleOf")) {
                    wordSenseFrom.setParticipleOf(wordSenseTo);
                }
                // participleOf stays one-way even when dir is both.
                if (dir.equals("both")) {
                    // to -> from
                    if (kind.equals("antonymy")) {
                        wordSenseTo.addAntonym(wordSenseFrom);
                    }
                    if (kind.equals("pertonymy")) {
                        wordSenseTo.setPertonym(wordSenseFrom);
                    }
                }
            } else {
                System.err.println("invalid lex_rel");
            }
        }
        if (qName.equals("con_rel")) {
            // Starting from empty synsets means an endpoint whose first character is not n, v or a
            // keeps a synset with null word senses, which the check below rejects like a missing
            // map entry.
            Synset synsetFrom = new Synset();
            Synset synsetTo = new Synset();
            if (from.charAt(0) == 'n') {
                synsetFrom = (Synset) idSynNoMap.get(from);
            }
            if (from.charAt(0) == 'v') {
                synsetFrom = (Synset) idSynVeMap.get(from);
            }
            if (from.charAt(0) == 'a') {
                synsetFrom = (Synset) idSynAdMap.get(from);
            }
            if (to.charAt(0) == 'n') {
                synsetTo = (Synset) idSynNoMap.get(to);
            }
            if (to.charAt(0) == 'v') {
                synsetTo = (Synset) idSynVeMap.get(to);
            }
            if (to.charAt(0) == 'a') {
                synsetTo = (Synset) idSynAdMap.get(to);
            }

            // check for null.
            if ((synsetFrom != null) && (synsetTo != null)
                && (synsetFrom.getWordSenses() != null)
                && (synsetTo.getWordSenses() != null)) {
                // from -> to
                if (kind.equals("hyperonymy")) {
                    // Hyperonymy always adds the inverse hyponym link, whatever dir says.
                    synsetFrom.addHyperonym(synsetTo);
                    synsetTo.addHyponym(synsetFrom);
                }
                // Meronymy and holonymy are added one way only, even when dir is both.
                if (kind.equals("meronymy")) {
                    synsetFrom.addMeronym(synsetTo);
                }
                if (kind.equals("holonymy")) {
                    synsetFrom.addHolonym(synsetTo);
                }
                if (kind.equals("entailment")) {
                    synsetFrom.addEntailment(synsetTo);
                }
                if (kind.equals("causation")) {
                    synsetFrom.addCausation(synsetTo);
                }
                if (kind.equals("association")) {
                    synsetFrom.addAssociation(synsetTo);
                }
                if (dir.equals("both")) {
                    // to -> from
                    if (kind.equals("entailment")) {
                        synsetTo.addEntailment(synsetFrom);
                    }
                    if (kind.equals("causation")) {
                        synsetTo.addCausation(synsetFrom);
                    }
                    if (kind.equals("association")) {
                        synsetTo.addAssociation(synsetFrom);
                    }
                }
            } else {
                // Rejected synset relations are reported on standard output, unlike the standard
                // error report for lex_rel.
                System.out.println(getClass().getName() +
                                   ".endElement(): Ignoring invalid synset" +
                                   " relation." + Constant.LINE_SEPARATOR +
                                   "Synset 1: " + synsetFrom +
                                   Constant.LINE_SEPARATOR + "Synset 2: " +
                                   synsetTo);
            }
        }
    }

    public void characters(char[] ch, int start, int length) throws
            SAXException {
        // SAX may split one text node over several calls, so the chunks are appended until getText
        // takes them.
        String newText = new String(ch, start, length);

        // see if we have a text buffer.
        if (textBuffer == null)
            // no, create one.
            textBuffer = new StringBuffer(newText);
        else
            // yes, append text.
            textBuffer.append(newText);
    }

    public void processingInstruction(String target, String data) throws
            SAXException {
    }
}
