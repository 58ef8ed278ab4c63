// Stand-in for AMap search SDK's InputtipsQuery: the typed keyword (the city is not used, as
// the stand-in knows one place only).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String mKeyword;

    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
    }
}
