/*
 * Stems German words with the Snowball German stemmer, loaded by reflection. The constructor
 * resolves the class and its no-argument stem method once. Each call sets the word as the
 * program's current text, invokes stem, and reads the result back. One SnowballProgram instance
 * holds that current text, so calls on the same object must not overlap.
 */
package org.lorvenia.sir.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import net.sf.snowball.SnowballProgram;

/**
 * A stemmer wrapper for a Snowball {@link net.sf.snowball.SnowballProgram}.
 */
public class SnowballStemmer extends Stemmer 
{
    private SnowballProgram stemmer;
    /**
     * The reflected stem() method, invoked with no arguments.
     */
    private Method stemMethod;

//-----------------------------------------------------------------------------------------------
// create a new instance of the German stemmer
//-----------------------------------------------------------------------------------------------
    public SnowballStemmer()
    {
        initStemmer("net.sf.snowball.ext.GermanStemmer");
    }
//-----------------------------------------------------------------------------------------------
// create an instance of the stemmer programm and access the stem method 
//-----------------------------------------------------------------------------------------------
    private void initStemmer(String stemClassName)
    {
        try
        {
            // If loading, creating or finding the method fails, the trace is printed and the
            // fields stay null.
            Class stemClass = Class.forName(stemClassName);
            stemmer = (SnowballProgram) stemClass.newInstance();
            stemMethod = stemClass.getMethod("stem");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
//-----------------------------------------------------------------------------------------------
// stem 1 word
//-----------------------------------------------------------------------------------------------
    public String stem(String word)
    {
        Object[] empty = new Object[0];

        stemmer.setCurrent(word);

        try
        {
            // A failure here is only printed; the return value is whatever current text the
            // program then holds.
            stemMethod.invoke(stemmer, empty);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return stemmer.getCurrent();
    }
//-----------------------------------------------------------------------------------------------
// stem list of words
//-----------------------------------------------------------------------------------------------
    public HashMap stem(ArrayList wordList)
    {
        String word;
        String stem;
        Object[] empty = new Object[0];
        HashMap wordStemMap = new HashMap();

        // Each word is stemmed in turn on the same program; an empty list gives an empty map.
        for (int i=0; i<wordList.size(); i++)
        {
            word = (String) wordList.get(i);

            stemmer.setCurrent(word);

            try
            {
                stemMethod.invoke(stemmer, empty);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            stem = stemmer.getCurrent();
            // A word that appears twice yields one entry.
            wordStemMap.put(word, stem);
        }

        return wordStemMap;
    }
}
