package com.dorsalia.ldca;

public class CustomHotspotList {
}
