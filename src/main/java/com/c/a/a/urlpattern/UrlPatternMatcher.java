/*
 * Tests a URL against a wildcard pattern by turning the pattern into an anchored regular
 * expression; printExamples prints four sample results.
 */
package com.c.a.a.urlpattern;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlPatternMatcher {

    //--- Static Methods --------------------------------------------------------------------------

    public static void printExamples( String args[] ) {

        System.out.println( matchesUrlPattern( "/jsp/ogm/org/orgAction.do?method=selectOrg", "/jsp/*/orgAction.do?method=*" ) );
        System.out.println( matchesUrlPattern( "/jsp/ogm/org/orgAction.do?method=selectOrg", "/*" ) );
        System.out.println( matchesUrlPattern( "/jsp/ogm/org/orgAction.do?method=selectOrg", "*/orgAction.do?method=selectOrg*" ) );
        // "**" has no special meaning and becomes ".*.*", so it behaves like a single '*'.
        System.out.println( matchesUrlPattern( "/jsp/archive/document/documentaction.do?method=portalet", "/jsp/**.do*" ) );
    }

    /*
    '*' maps to '.*' and matches zero or more characters; '.' and '?' are matched literally.
    The whole URL has to match the pattern.
    */
    public static boolean matchesUrlPattern( String url, String urlPattern ) {
        // Other regex metacharacters, such as '+', '(' or '[', are not escaped and keep their
        // regex meaning. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile( new StringBuffer().append( '^' ).append( urlPattern.replaceAll( "\\.", "\\\\." ).replaceAll( "\\?", "\\\\?" ).replaceAll( "\\*", ".*" ) ).append( "$" ).toString() );
        Matcher matcher = pattern.matcher( url );

        // $ can also match just before a final line terminator, so find may succeed on less than
        // the whole url; comparing the matched text with the url rejects that case.
        return matcher.find() ? matcher.group().equals( url ) : false;
    }

}
