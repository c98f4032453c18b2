/*
 * Bundles demo methods that share nothing: static greeting printers, empty counting loops, methods
 * that always throw a RuntimeException wrapping a checked one, Date factories, and checks that
 * print how successive clock readings compare. The methods never call one another and hold no
 * state between calls.
 */
package com.rx.plugin.ui.demo;

import java.util.Date;

public class SampleTasksD {

  public static void printHello(String[] args) {
    // Prints a fixed greeting; the args array may be null or empty since it is never read.
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  void runEmptyLoop() {
    // Bound 10 is exclusive, so i takes values 0 through 9 and the loop exits with nothing
    // changed.
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopThree() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void throwWrappedFailure() {
    try {
      // Thrown directly into its own catch; the wrap lets a checked exception leave a method with
      // no throws clause.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date createDate() {
    // The Date captures the instant of this call; a later call returns a different object with a
    // possibly later time.
    Date now = new Date();
    return now;
  }

  Date createDateTwo() {
    Date now = new Date();
    return now;
  }

  Date createDateThree() {
    Date now = new Date();
    return now;
  }

  Date createDateFour() {
    Date now = new Date();
    return now;
  }

  void runEmptyLoopFour() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void printTimeStatus() {
    // Single stored reading; the tests below call currentTimeMillis again each time.
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        // Example: start 2000, second read 2000, third read 2001 lands here.
        System.out.println("Ok, time still moving forward");
      }
    }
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

  void runEmptyLoopFive() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopSix() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
}
