/*
 * Collects independent demo methods with no fields: static greeting printers that ignore their
 * argument array, checks that compare successive clock readings, empty ten-step loops, and methods
 * that each return a freshly built Date. No method calls another, so call order does not matter.
 */
package com.rx.plugin.ui.demo;

import java.util.Date;

public class SampleTasksB {

  public static void printHello(String[] args) {
    // The args parameter is never read; null or an empty array prints the same line.
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  void printTimeStatus() {
    // Captured once; the two comparisons below each take a new reading, so they compare against
    // start independently.
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void runEmptyLoop() {
    // Ten iterations, i from 0 to 9, with an empty body; no state changes.
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  Date createDate() {
    // Returns a new Date per call, holding the current time when it was constructed.
    Date now = new Date();
    return now;
  }

  Date createDateTwo() {
    Date now = new Date();
    return now;
  }

  void printTimeStatusTwo() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  Date createDateThree() {
    Date now = new Date();
    return now;
  }

  Date createDateFour() {
    Date now = new Date();
    return now;
  }

  void runEmptyLoopThree() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  Date createDateFive() {
    Date now = new Date();
    return now;
  }

  Date createDateSix() {
    Date now = new Date();
    return now;
  }

  void runEmptyLoopFour() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void printTimeStatusThree() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  Date createDateSeven() {
    Date now = new Date();
    return now;
  }

  Date createDateEight() {
    Date now = new Date();
    return now;
  }

  void printTimeStatusFour() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  Date createDateNine() {
    Date now = new Date();
    return now;
  }
}
