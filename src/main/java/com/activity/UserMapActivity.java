package com.activity;

public class UserMapActivity {}
