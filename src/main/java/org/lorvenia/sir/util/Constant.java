package org.lorvenia.sir.util;

import java.util.HashMap;

/**
 * Utility class that contains various constants.
 */
public abstract class Constant {

// Java-specific constants -----------------------------------------------------------

    // separates lines in text-based files
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    // separates directories in path of file
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    // separates paths in CLASSPATH and PATH env variable
    public static final String PATH_SEPARATOR = System.getProperty("path.separator");

// Part-of-speech constants -----------------------------------------------------------

    public static final char   UNDEF_POS  = '?';
    /**
     * Single-character part-of-speech codes. SynsetHandler takes a synset's part of speech from
     * the first character of its id.
     */
    public static final char   NOUN       = 'n';
    public static final char   VERB       = 'v';
    public static final char   ADJECTIVE  = 'a';
    public static final char   ANY_POS    = 'x'; // any POS: noun, verb, adj or adv
    public static final char   ADVERB     = 'd';
    public static final char   NOUN_VERB  = '2';
      public static final char   NOUN_VERB_ADJ_ADV = '4';

    // key to gain access to Google web service
    public static final String googleKey = "YOUR_GOOGLE_API_KEY";

    // path of the SIR home directory
    public static final String sirHomeDirectory = System.getProperty("user.dir");

    // map of tool locations
    private static final HashMap pathsMap = TableReader.readTable(sirHomeDirectory +
        FILE_SEPARATOR + "lib" + FILE_SEPARATOR + "config" + FILE_SEPARATOR + "paths.tab");

    // path of the TreeTagger parameter files
    public static final String treeTaggerPath = (String)pathsMap.get("treetagger");

    // location of the SMES image file
    public static final String smesImageFile = (String)pathsMap.get("smes_image");

    // path where GermaNet is located
    public static final String gnXmlPath = sirHomeDirectory + FILE_SEPARATOR + "lib" +
                                           FILE_SEPARATOR + "gn_xml";

    // directory with word form list files
    public static final String wflPath = sirHomeDirectory + FILE_SEPARATOR + "lib" +
                                         FILE_SEPARATOR + "wfl";

    // directory with stem form list files
    public static final String sflPath = sirHomeDirectory + FILE_SEPARATOR + "lib" +
                                         FILE_SEPARATOR + "sfl";

    // directory with information content map files
    public static final String icmPath = sirHomeDirectory + FILE_SEPARATOR + "lib" +
                                         FILE_SEPARATOR + "icm";

    // directory with validation files
    public static final String validPath = sirHomeDirectory + FILE_SEPARATOR + "valid";

    // directory that contains documents used for evaluation
    public static final String testCorpusPath = sirHomeDirectory + FILE_SEPARATOR +
                                                "corpora" + FILE_SEPARATOR + "test";

    // file containing the word count of all tokens in the taz corpus
    public static final String tazCorpusFile = sirHomeDirectory + FILE_SEPARATOR +
                                               "corpora" + FILE_SEPARATOR + "taz" +
                                                FILE_SEPARATOR + "taz.count";

    // directory that contains the ba corpus documents
    public static final String baCorpusPath = sirHomeDirectory + FILE_SEPARATOR + "corpora" +
        FILE_SEPARATOR + "ba_plain";

    // directory that contains dwds glosses
    public static final String dwdsPath = sirHomeDirectory + FILE_SEPARATOR +
        "lib" + FILE_SEPARATOR + "dwds_glosses";

    /**
     * Text file with German stop words, under lib/stopwords.
     */
    public static final String stopWordsFile = sirHomeDirectory + FILE_SEPARATOR + "lib" +
        FILE_SEPARATOR + "stopwords" + FILE_SEPARATOR + "german_stopwords.txt";

    // directory that contains description documents
    public static final String documentsPath = sirHomeDirectory + FILE_SEPARATOR + "corpora" +
        FILE_SEPARATOR + "descriptions";

    /**
     * CSV mapping file in corpora/descriptions_info.
     */
    public static final String nameProfessionMapFile = sirHomeDirectory + FILE_SEPARATOR + "corpora" +
        FILE_SEPARATOR + "descriptions_info" + FILE_SEPARATOR + "mapping.csv";

    // directory that contains indexes
    public static final String indexDir = sirHomeDirectory + FILE_SEPARATOR + "indexes";

    // directory that contains index information
    public static final String indexInfoDir = sirHomeDirectory + FILE_SEPARATOR + "indexes";

    /**
     * Second stop word list in the same directory as stopWordsFile.
     */
    public static final String discourseStopWordsFile = sirHomeDirectory + FILE_SEPARATOR + "lib" +
        FILE_SEPARATOR + "stopwords" + FILE_SEPARATOR + "ba_stopwords.txt";


}
