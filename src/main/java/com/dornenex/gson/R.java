package com.dornenex.gson;

public final class R
{
    private R() { }
}
