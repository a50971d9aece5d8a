/*
 * Sets the contract for stemmers: one word to its stem, or a list of words to a map from each word
 * to its stem.
 */
package org.lorvenia.sir.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A stemmer base class.
 */
public abstract class Stemmer implements Serializable
{
//-----------------------------------------------------------------------------------------------
    public abstract String stem (String word);

    public abstract HashMap stem (ArrayList wordList);

}
